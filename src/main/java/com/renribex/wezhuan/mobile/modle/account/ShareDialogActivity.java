/*
 * Reads an item's share details from the hosting activity's intent and opens a dialog that shares
 * the item to one of two targets through ShareUtils. initView fills the public fields once, and
 * showShareDialog reads them when the user shares. The dialog is built once and reused; logged-out
 * users are sent to LoginActivity instead.
 */
package com.renribex.wezhuan.mobile.modle.account;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.databinding.ShareDialogBinding;
import com.renribex.wezhuan.mobile.base.BaseFragment;
import com.renribex.wezhuan.mobile.modle.activity.LoginActivity;
import com.renribex.wezhuan.mobile.utils.DialogUtils;
import com.renribex.wezhuan.mobile.utils.EditTextUtils;
import com.renribex.wezhuan.mobile.utils.ShareUtils;
import com.renribex.wezhuan.mobile.utils.UserUtils;

public class ShareDialogActivity extends BaseFragment<ShareDialogBinding> {


    public Dialog shareDialog;
    /**
     * Item id from the intent, 0 if absent; it is used for both the share and the share report.
     */
    public int id;
    public String title;
    public String descs;
    public String imgUrl;
    public String dataTitle;
    /**
     * Read from the "price" extra, 0 if absent, and shown in the dialog's money text.
     */
    public double money;

    /**
     * The binding is given this fragment before the intent extras are read.
     */
    @Override
    public void initView() {
        binding.register(this);
        EditTextUtils.setupToolbar(binding.toolbar, activity);
        id = activity.getIntent().getIntExtra("id", 0);
        title = activity.getIntent().getStringExtra("title");
        descs = activity.getIntent().getStringExtra("descs");
        imgUrl = activity.getIntent().getStringExtra("imgUrl");
        money = activity.getIntent().getDoubleExtra("price", 0);
        dataTitle = activity.getIntent().getStringExtra("dataTitle");
    }

    @Override
    public void loadData() {

    }

    public void showShareDialog() {
        // Login is checked before the dialog opens, unlike options that check only when tapped.
        if (UserUtils.isLogin()) {
            if (shareDialog == null) {
                shareDialog = DialogUtils.createDialog(R.layout.dialog_share, activity);
            }
            LinearLayout wxhyLayout = shareDialog.findViewById(R.id.wx_hy);
            LinearLayout wxpyqLayout = shareDialog.findViewById(R.id.wx_pyq);
            RelativeLayout reLayout = shareDialog.findViewById(R.id.tv_guize);
            TextView mMoney = shareDialog.findViewById(R.id.tv_money);
            // The listeners are reattached on each call to the reused dialog, replacing earlier
            // ones.
            reLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareDialog.dismiss();
                }
            });
            wxhyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The boolean picks the share target. reportShare is sent with type 1 for this
                    // option and type 2 for the other, then the dialog closes.
                    ShareUtils.shareWithDomain(activity, true, id, dataTitle, descs, imgUrl);
                    ShareUtils.reportShare(id, 1);
                    shareDialog.dismiss();
                }
            });
            wxpyqLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareUtils.shareWithDomain(activity, false, id, dataTitle, descs, imgUrl);
                    ShareUtils.reportShare(id, 2);
                    shareDialog.dismiss();
                }
            });
            shareDialog.show();
            // Because money is a double, the text keeps a decimal; for example, a price of 2 shows
            // "+2.0" before the unit text.
            mMoney.setText("+" + money + "元/位");
        } else {
            startActivity(LoginActivity.class);
        }

    }
}
