/*
 * Loads one record of promotion figures and fills the earnings screen. It shows the profit, the
 * two rates as whole percents, and per-day formulas for 20 first-level and 200 second-level
 * people. Each per-day amount is then multiplied by 30 for its total. Session code 800 clears the
 * stored login, but the screen stays open.
 */
package com.renribex.wezhuan.mobile.modle.account;

import com.renribex.wezhuan.mobile.bean.ApprenticeInfoPojo;
import com.renribex.wezhuan.mobile.bean.BaseResult;
import com.renribex.wezhuan.mobile.bean.UserInfoPojo;
import com.renribex.wezhuan.mobile.utils.UserUtils;
import com.renribex.wezhuan.mobile.utils.ToastUtils;
import com.renribex.wezhuan.mobile.utils.UserManager;
import com.renribex.wezhuan.mobile.databinding.EarnFragmentBinding;
import com.renribex.wezhuan.mobile.event.LoginEvent;
import com.renribex.wezhuan.mobile.base.BaseFragment;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

/**
 * Has no input of its own; everything shown comes from the single request made in initData.
 */
public class MakeMoneyFragment extends BaseFragment<EarnFragmentBinding> {

    @Override
    public void initData() {
        loadMakeMoneyData();
    }

    @Override
    public void initListener() {

    }

    /**
     * 加载推广数据
     */
    private void loadMakeMoneyData() {
        EasyHttp.post("https://www.app-host.example/api/apprentice/howMakeMoney")
                .execute(new CallBackProxy<BaseResult<ApprenticeInfoPojo>, ApprenticeInfoPojo>(new SimpleCallBack<ApprenticeInfoPojo>() {

                    @Override
                    public void onError(ApiException e) {
                        // Every error is toasted, including code 800. Unlike the other screens,
                        // the hosting activity is not finished.
                        ToastUtils.show(e.getMessage());
                        if (e.getCode()==800) {
                            UserUtils.setLogin(false);
                            UserManager.setUser(new UserInfoPojo());
                            EventBus.getDefault().post(new LoginEvent(false));
                        }
                    }

                    @Override
                    public void onSuccess(ApprenticeInfoPojo result) {
                        // one and two arrive as fractions. They are multiplied by 100 in decimal
                        // and intValue truncates the result, so 0.29 shows as 29% and 0.125 shows
                        // as 12%, not 13%.
                        int level1IncomeRate = new BigDecimal(result.one).movePointRight(2).intValue();
                        int level2IncomeRate = new BigDecimal(result.two).movePointRight(2).intValue();
                        dataBinding.tvProfit.setText(result.profit+"元");
                        dataBinding.tvFirstRate.setText(String.valueOf(level1IncomeRate)+"%");
                        dataBinding.tvSecondRate.setText(String.valueOf(level2IncomeRate)+"%");

                        //计算first
                        double first = BigDecimal.valueOf(Integer.valueOf(result.tribute) * 20).multiply(new BigDecimal(result.one)).doubleValue();
                        // second is tribute × 200 × two; for example, tribute "5" and two 0.1 give
                        // 1000 × 0.1 = 100.0.
                        double second = BigDecimal.valueOf(Integer.valueOf(result.tribute) * 200).multiply(new BigDecimal(result.two)).doubleValue();


                        // The cast truncates toward zero, so 29.9 becomes 29.
                        int firstInt = (int) first;
                        int secondInt = (int) second;
                        // The profit line shows 20 people times the per-person profit.
                        dataBinding.tvProfitFormula.setText("=20人*"+result.profit +"元=");
                        dataBinding.tvFirstFormula.setText("=20人*"+result.tribute+"元*"+String.valueOf(level1IncomeRate)+"%="+firstInt+"元/天(");
                        dataBinding.tvSecondFormula.setText("=200人*"+result.tribute+"元*"+String.valueOf(level2IncomeRate)+"%="+secondInt+"元/天(");

                        // profit must be an integer string. For example, "3" gives 60元.
                        dataBinding.tvProfitTotal.setText(String.valueOf(Integer.valueOf(result.profit) * 20)+"元");
                        // Each per-day amount is multiplied by 30; for example, firstInt 29 gives
                        // 870元.
                        dataBinding.tvFirstTotal.setText(String.valueOf(firstInt * 30)+"元");
                        dataBinding.tvSecondTotal.setText(String.valueOf(secondInt * 30)+"元");


                    }
                }) {

                });
    }
}
