/*
 * Answers the data-binding lookups for this module's layouts. getLayoutId turns a root view's tag
 * into a layout resource id. getDataBinder turns that id and an inflated view into a binding by
 * calling the matching class's static bind. convertBrIdToString maps a variable id back to its
 * name in a fixed list. Both switches cover the same 37 layouts and must change together. The
 * class keeps no state, so one instance can serve any number of lookups.
 */
package android.databinding;

import android.view.View;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.databinding.ActivityLinkInputBinding;
import com.renribex.wezhuan.mobile.databinding.ActivityRegisterBinding;
import com.renribex.wezhuan.mobile.databinding.ApprenticeBinding;
import com.renribex.wezhuan.mobile.databinding.ContentFragmentBinding;
import com.renribex.wezhuan.mobile.databinding.DiscipleListBinding;
import com.renribex.wezhuan.mobile.databinding.EarnFragmentBinding;
import com.renribex.wezhuan.mobile.databinding.FeedBackBinding;
import com.renribex.wezhuan.mobile.databinding.FootLoadmoreBinding;
import com.renribex.wezhuan.mobile.databinding.FragmentInviteBinding;
import com.renribex.wezhuan.mobile.databinding.FragmentMineBinding;
import com.renribex.wezhuan.mobile.databinding.FragmentRankBinding;
import com.renribex.wezhuan.mobile.databinding.GreatListFragmentBinding;
import com.renribex.wezhuan.mobile.databinding.HomeBinding;
import com.renribex.wezhuan.mobile.databinding.HostFragmentBinding;
import com.renribex.wezhuan.mobile.databinding.IncomeDetailsBinding;
import com.renribex.wezhuan.mobile.databinding.IncomeFragmentBinding;
import com.renribex.wezhuan.mobile.databinding.InviteActivityBinding;
import com.renribex.wezhuan.mobile.databinding.ItemExtinfoBinding;
import com.renribex.wezhuan.mobile.databinding.ItemIssueBinding;
import com.renribex.wezhuan.mobile.databinding.LoginBinding;
import com.renribex.wezhuan.mobile.databinding.MainTabBinding;
import com.renribex.wezhuan.mobile.databinding.MomentPopBinding;
import com.renribex.wezhuan.mobile.databinding.MoneyTagviewBinding;
import com.renribex.wezhuan.mobile.databinding.PagerErrorBinding;
import com.renribex.wezhuan.mobile.databinding.PagerLoadingBinding;
import com.renribex.wezhuan.mobile.databinding.ProfitItemBinding;
import com.renribex.wezhuan.mobile.databinding.SettingBinding;
import com.renribex.wezhuan.mobile.databinding.ShareDialogBinding;
import com.renribex.wezhuan.mobile.databinding.ShituBinding;
import com.renribex.wezhuan.mobile.databinding.ShowLoadingDialogBinding;
import com.renribex.wezhuan.mobile.databinding.SignBinding;
import com.renribex.wezhuan.mobile.databinding.TagviewBinding;
import com.renribex.wezhuan.mobile.databinding.UserinfoBinding;
import com.renribex.wezhuan.mobile.databinding.WebviewLayoutBinding;
import com.renribex.wezhuan.mobile.databinding.WithDrawalFragmentBinding;
import com.renribex.wezhuan.mobile.databinding.WithdrawActivityBinding;
import com.renribex.wezhuan.mobile.databinding.WithdrawalListBinding;

/**
 * Connects the layouts of this module to their generated binding classes: tag to layout id, layout
 * id to binding, and variable id to variable name.
 */
class DataBinderMapper {
	/**
	 * A static final int with a constant initializer is inlined into every class that reads it, so
	 * changing the value takes effect only in code that is recompiled.
	 */
	static final int TARGET_MIN_SDK = 19;
	
	// Binding variable names, indexed by id
	private static class InnerBrLookup {
		/**
		 * Position in this array is the variable id, so "_all" is always id 0. Inserting, removing
		 * or reordering names shifts every id after that point and breaks code that stores these
		 * ids as numbers. "viewModle" and "viewmodle" are separate entries, because string
		 * matching is case-sensitive.
		 */
		static String[] sKeys = {"_all", "authmaodule", "itemData", "itemPosition", "pojo", "select", "tagIntid", "tagid", "tagname", "text", "viewModle", "viewmodle"};
	}
	
	/**
	 * Maps a root-view tag to its layout resource id. Tags have the form "layout/<layout name>_0",
	 * and only the "_0" form of each layout is matched. A null tag, any other suffix or an unknown
	 * name returns 0, which is never a valid resource id, so callers can treat 0 as "not a bound
	 * layout".
	 */
	int getLayoutId(String tag) {
		// Starting at 0 means every path that matches nothing, null included, ends up returning 0.
		int LayoutId = 0;
		// This check must stay ahead of the switch: switching on a null String throws
		// NullPointerException.
		if (tag == null) {LayoutId = 0;}
		else {
			// Cases are compared with String.equals, so the tag must match exactly, including case
			// and the "layout/" prefix.
			switch (tag) {
				// Worked case: "layout/earn_fragment_0" gives R.layout.earn_fragment.
				// "layout/earn_fragment_1" and "layout-land/earn_fragment_0" both fall through to
				// default and give 0.
				case "layout/earn_fragment_0":
				LayoutId = R.layout.earn_fragment;
				break;
				case "layout/item_issue_0":
				LayoutId = R.layout.item_issue;
				break;
				case "layout/activity_withdrawal_list_0":
				LayoutId = R.layout.activity_withdrawal_list;
				break;
				case "layout/with_drawal_fragment_0":
				LayoutId = R.layout.with_drawal_fragment;
				break;
				case "layout/pager_error_0":
				LayoutId = R.layout.pager_error;
				break;
				case "layout/item_earn_0":
				LayoutId = R.layout.item_earn;
				break;
				case "layout/activity_setting_0":
				LayoutId = R.layout.activity_setting;
				break;
				case "layout/item_extinfo_0":
				LayoutId = R.layout.item_extinfo;
				break;
				// The new_fragment tag maps to its own layout id here, but getDataBinder binds
				// that id with FragmentRankBinding, not with a class named after the layout.
				case "layout/new_fragment_0":
				LayoutId = R.layout.new_fragment;
				break;
				case "layout/content_fragment_0":
				LayoutId = R.layout.content_fragment;
				break;
				case "layout/tagview_0":
				LayoutId = R.layout.tagview;
				break;
				case "layout/new_shitu_fragment_0":
				LayoutId = R.layout.new_shitu_fragment;
				break;
				case "layout/income_fragment_0":
				LayoutId = R.layout.income_fragment;
				break;
				case "layout/activity_login_0":
				LayoutId = R.layout.activity_login;
				break;
				case "layout/moment_pop_layout_0":
				LayoutId = R.layout.moment_pop_layout;
				break;
				case "layout/foot_loadmore_0":
				LayoutId = R.layout.foot_loadmore;
				break;
				case "layout/home_fragment_0":
				LayoutId = R.layout.home_fragment;
				break;
				// activity_code is one of the layouts whose binding class name differs from the
				// layout name; its pairing lives in getDataBinder.
				case "layout/activity_code_0":
				LayoutId = R.layout.activity_code;
				break;
				case "layout/activity_feedback_0":
				LayoutId = R.layout.activity_feedback;
				break;
				case "layout/host_fragment_0":
				LayoutId = R.layout.host_fragment;
				break;
				case "layout/activity_main_0":
				LayoutId = R.layout.activity_main;
				break;
				case "layout/activity_sign_0":
				LayoutId = R.layout.activity_sign;
				break;
				case "layout/earn2_fragment_0":
				LayoutId = R.layout.earn2_fragment;
				break;
				case "layout/pager_loading_0":
				LayoutId = R.layout.pager_loading;
				break;
				case "layout/activity_withdrawal_0":
				LayoutId = R.layout.activity_withdrawal;
				break;
				case "layout/activity_income_details_0":
				LayoutId = R.layout.activity_income_details;
				break;
				case "layout/great_list_fragment_0":
				LayoutId = R.layout.great_list_fragment;
				break;
				case "layout/activity_release_0":
				LayoutId = R.layout.activity_release;
				break;
				case "layout/activity_shitu_0":
				LayoutId = R.layout.activity_shitu;
				break;
				case "layout/money_tagview_0":
				LayoutId = R.layout.money_tagview;
				break;
				case "layout/mine_fragment_0":
				LayoutId = R.layout.mine_fragment;
				break;
				case "layout/activity_disciplea_list_0":
				LayoutId = R.layout.activity_disciplea_list;
				break;
				case "layout/activity_userinfo_0":
				LayoutId = R.layout.activity_userinfo;
				break;
				case "layout/webview_layout_0":
				LayoutId = R.layout.webview_layout;
				break;
				case "layout/activity_registered_0":
				LayoutId = R.layout.activity_registered;
				break;
				case "layout/show_loading_dialog_0":
				LayoutId = R.layout.show_loading_dialog;
				break;
				case "layout/activity_details_webview_0":
				LayoutId = R.layout.activity_details_webview;
				break;
				// Unmatched tags leave LayoutId at 0, so a caller that passes the result straight
				// to getDataBinder gets null back.
				default:
				break;
			}
		}
		// The single return keeps the null path and the unmatched path on the same 0 result.
		return LayoutId;
	}
	
	/**
	 * Reverse lookup of a variable id. With 12 names, ids 0 to 11 resolve (11 gives "viewmodle"),
	 * while -1 or 12 give null instead of throwing ArrayIndexOutOfBoundsException.
	 */
	String convertBrIdToString(int id) {
		return id >= 0 && id < InnerBrLookup.sKeys.length ? InnerBrLookup.sKeys[id] : null;
	}
	
	/**
	 * No fields to set up; all lookups read only the switches and the static name list.
	 */
	public DataBinderMapper() {
	}
	
	/**
	 * Builds the binding for a view already inflated from layoutId. Binding class names do not
	 * follow layout names (activity_code gives InviteActivityBinding, earn2_fragment gives
	 * ApprenticeBinding, new_fragment gives FragmentRankBinding), so each pairing must be checked
	 * here rather than inferred. Any layout id without a case returns null. A layout added to this
	 * mapper needs both a tag case in getLayoutId(String) and a case here, or lookups by tag and binding by
	 * id stop agreeing.
	 */
	public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
		// Starts as null so that any layout id without a case, including the 0 that getLayoutId
		// returns for an unknown tag, comes back as null. Callers must check for it before using
		// the binding.
		ViewDataBinding DataBinder = null;
		// Case labels must be constant expressions, so this switch compiles only while every
		// R.layout field used is a static final constant, and two equal values among them would
		// fail to compile.
		switch (layoutId) {
			case R.layout.activity_code: {
				// ActivityLinkInputBinding, ActivityRegisterBinding and ApprenticeBinding all
				// build a fresh instance in bind. So, for those, two calls with the same view give
				// two distinct binding objects, each looking up its child views again.
				DataBinder = InviteActivityBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.activity_details_webview: {
				// activity_details_webview is bound with ShareDialogBinding.
				DataBinder = ShareDialogBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.activity_disciplea_list: {
				DataBinder = DiscipleListBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.activity_feedback: {
				DataBinder = FeedBackBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.activity_income_details: {
				DataBinder = IncomeDetailsBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.activity_login: {
				DataBinder = LoginBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.activity_main: {
				// activity_main is bound with MainTabBinding.
				DataBinder = MainTabBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.activity_registered: {
				// ActivityRegisterBinding passes "layout/activity_registered_0" to its superclass,
				// the same tag getLayoutId maps to this layout, so tag and id lookups agree for
				// it.
				DataBinder = ActivityRegisterBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.activity_release: {
				// activity_release pairs with ActivityLinkInputBinding, whose constructor passes
				// "layout/activity_release_0", matching the tag case in getLayoutId.
				DataBinder = ActivityLinkInputBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.activity_setting: {
				DataBinder = SettingBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.activity_shitu: {
				DataBinder = ShituBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.activity_sign: {
				DataBinder = SignBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.activity_userinfo: {
				DataBinder = UserinfoBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.activity_withdrawal: {
				DataBinder = WithdrawActivityBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.activity_withdrawal_list: {
				DataBinder = WithdrawalListBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.content_fragment: {
				DataBinder = ContentFragmentBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.earn2_fragment: {
				DataBinder = ApprenticeBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.earn_fragment: {
				DataBinder = EarnFragmentBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.foot_loadmore: {
				DataBinder = FootLoadmoreBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.great_list_fragment: {
				DataBinder = GreatListFragmentBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.home_fragment: {
				DataBinder = HomeBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.host_fragment: {
				DataBinder = HostFragmentBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.income_fragment: {
				DataBinder = IncomeFragmentBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.item_earn: {
				// item_earn is bound with ProfitItemBinding.
				DataBinder = ProfitItemBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.item_extinfo: {
				DataBinder = ItemExtinfoBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.item_issue: {
				DataBinder = ItemIssueBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.mine_fragment: {
				// mine_fragment is bound with FragmentMineBinding.
				DataBinder = FragmentMineBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.moment_pop_layout: {
				DataBinder = MomentPopBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.money_tagview: {
				DataBinder = MoneyTagviewBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.new_fragment: {
				DataBinder = FragmentRankBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.new_shitu_fragment: {
				// new_shitu_fragment is bound with FragmentInviteBinding.
				DataBinder = FragmentInviteBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.pager_error: {
				DataBinder = PagerErrorBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.pager_loading: {
				DataBinder = PagerLoadingBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.show_loading_dialog: {
				DataBinder = ShowLoadingDialogBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.tagview: {
				DataBinder = TagviewBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.webview_layout: {
				DataBinder = WebviewLayoutBinding.bind(view, dataBindingComponent);
				break;
			}
			case R.layout.with_drawal_fragment: {
				DataBinder = WithDrawalFragmentBinding.bind(view, dataBindingComponent);
				break;
			}
		}
		// Returns the binding from the matched case. With no match, for example a layout id of 0
		// or one absent from the switch, it returns the initial null.
		return DataBinder;
	}
	
	/**
	 * Always returns null whatever the layout id, so none of these layouts can be bound from an
	 * array of root views through this mapper.
	 */
	ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] roots, int layoutId) {
		return null;
	}
}
