/*
 * Shows the result screen after an optimization or network feature finishes. It reads the feature
 * type and an optional freed-size text from the launching intent. It sets a toolbar title and icon
 * for that type, then lets Optimize.dispatch pick the callback that fills the title and info text.
 * Most callbacks record the type in OptimizeStatus, so repeat visits show the "over" text, and
 * then show a view ad. An ad listener closes the screen when the result-page ad reports an event,
 * and back presses show a back-scene ad first.
 */
package com.alvaza.cmwifi.main.result;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alvaza.cmwifi.constant.Optimize;
import com.alvaza.cmwifi.view.MyToolbar;
import com.alvaza.wifi.key.R;

import lib.ad.core.AdServiceLocator;
import lib.ad.core.mediation.impl.AdListenerAdapter;
import lib.ad.core.mediation.api.AdEvent;
import lib.ad.core.mediation.api.AdManager;
import lib.ad.core.mediation.api.AdListener;
import lib.stat.ad.AdStatistics;

import core.lib.common.manager.MyFactory;
import core.lib.common.manager.result.OptimizeResultHelper;
import core.lib.common.manager.status.OptimizeStatus;
import core.lib.common.manager.network.NetworkInfo2;
import core.lib.common.ui.base.BaseActivity;
import core.lib.common.utils.SizeFormatter;
import core.lib.common.utils.StringUtils;
import core.lib.common.utils.AdViewUtils;
import wifi.app.main.utils.NetworkUtils;

/**
 * Complete page.
 */
public class CompletePageActivity extends BaseActivity {

    /**
     * These view fields are assigned by CompletePageActivity_ViewBinding from the layout and set
     * back to null by its unbind.
     */
    @BindView(R.id.tick_view)
    public ImageView tickView;
    @BindView(R.id.tv_optimize_title)
    public TextView tvOptimizeTitle;
    @BindView(R.id.tv_optimize_info)
    public TextView tvOptimizeInfo;
    @BindView(R.id.fl_ad_container)
    public FrameLayout flContainer;
    @BindView(R.id.my_toolbar)
    public MyToolbar myToolbar;
    @BindView(R.id.ll_content)
    public View scrollView;

    /**
     * memorySize is null when the launcher passed an empty memory, because startWithFrom then puts
     * no extra; handlers test it with StringUtils.isEmpty and against "0B".
     */
    public String memorySize;
    /**
     * optimizeType falls back to 1 when the intent has no "optimize_type" extra; resultValue is
     * overwritten by each handler that asks resultHelper for a value.
     */
    public int optimizeType, resultValue;
    public OptimizeResultHelper resultHelper;
    public OptimizeStatus status;
    public AdManager adManager;
    /**
     * Registered in init and removed in onDestroy; an event whose ad key is "page_ad_result"
     * closes this screen.
     */
    public AdListener adListener = new AdListenerAdapter() {
        @Override
        public void onEvent(AdEvent event, Object data) {
            super.onEvent(event, data);
            if (event != null && "page_ad_result".equals(event.getAdKey())) {
                finish();
            }
        }
    };

    /**
     * Start.
     *
     * @param activity the activity
     * @param type     the type
     */
    public static void start(Activity activity, int type, String from) {
        // Passes an empty memory string, so no "clean_memory_size" extra is added and memorySize
        // ends up null.
        startWithFrom(activity, type, "", from);
    }

    /**
     * Start with from.
     *
     * @param activity the activity
     * @param type     the type
     * @param memory   the memory
     * @param from     the from
     */
    public static void startWithFrom(Activity activity, int type, String memory, String from) {
        Intent intent = new Intent(activity, CompletePageActivity.class);
        intent.putExtra("optimize_type", type);
        intent.putExtra("from", from);
        // Skipping the extra on empty input keeps getStringExtra returning null rather than "".
        if (!StringUtils.isEmpty(memory)) {
            intent.putExtra("clean_memory_size", memory);
        }
        activity.startActivity(intent);
        // Called right after startActivity so the slide animations apply to this transition.
        activity.overridePendingTransition(R.anim.anim_slide_bottom, R.anim.anim_slide_top);
    }

    /**
     * View ad.
     */
    public final void showViewAd() {
        // Uses the same "view_ad_result" key that init logs and binds into the ad container.
        adManager.showAd(this, "view_ad_result");
    }

    /**
     * Shows the info line with the string formatted with the value.
     */
    public final void setOptimizeInfo(TextView textView, int stringId, int value) {
        textView.setVisibility(View.VISIBLE);
        // getString inserts value into the resource's format placeholder; the info view is hidden
        // until one of these calls runs.
        textView.setText(getString(stringId, value));
    }

    /**
     * 给scrollView的添加一个open动画，上滑顶部出现
     */
    public final void animateScrollIn() {
        // Posting defers the work until after layout, so getMeasuredHeight returns the real height
        // instead of 0; the field is re-checked because unbind can null it before the runnable
        // runs.
        scrollView.post(()-> {
            if (scrollView != null) {
                scrollView.setVisibility(View.VISIBLE);
                int height = scrollView.getMeasuredHeight();
                // Starts one full view height below its place and slides up to 0 over 700 ms; for
                // a 600 px view it moves from 600 to 0.
                ObjectAnimator animator = ObjectAnimator.ofFloat(scrollView, "translationY", height, 0);
                animator.setDuration(700);
                animator.start();
            }
        });
    }

    /**
     * Sets the toolbar title and icon from type, then hands type to Optimize.dispatch, whose
     * callback writes the result text; status, resultHelper and memorySize must be set before this
     * runs.
     */
    public final void showResult(int type) {
        int bgDrawableId = 0;
        String title = "";
        // Types 0 to 9 and 11 to 14 have cases; any other value leaves the title empty and the
        // icon id 0.
        switch (type) {
            // 清理
            case 0:
                title = getString(R.string.clean_text);
                bgDrawableId = R.drawable.icon_clean_wancheng;
                break;
            // 加速
            case 1:
                title = getString(R.string.boost_text);
                bgDrawableId = R.drawable.icon_boost_wancheng;
                break;
            // 降温
            case 2:
                title = getString(R.string.cooler_text);
                bgDrawableId = R.drawable.icon_cool_wancheng;
                break;
            // 省电
            case 3:
                title = getString(R.string.battery_saver_text);
                bgDrawableId = R.drawable.icon_bartery_wancheng;
                break;
            // 深度清理
            case 4:
                title = getString(R.string.deep_clean_text);
                bgDrawableId = R.drawable.ic_deep_clean;
                break;
            // 深度加速
            case 5:
                title = getString(R.string.deep_boost_text);
                bgDrawableId = R.drawable.ic_deep_boost;
                break;
            // 微信清理
            case 6:
                title = getString(R.string.wechat);
                bgDrawableId = R.drawable.icon_weixinjieshu;
                break;
            // 视频清理
            case 7:
                title = getString(R.string.video_clean_text);
                bgDrawableId = R.drawable.icon_shipinjieshu;
                break;
            // 下载清理
            case 8:
                title = getString(R.string.download_clean);
                bgDrawableId = R.drawable.icon_clean_wancheng;
                break;
            // 风险检测
            case 9:
                title = getString(R.string.safe);
                bgDrawableId = R.drawable.antivirus_end_icon;
                break;
            // 网络加速
            case 11:
                title = getString(R.string.wifi_boost);
                bgDrawableId = R.drawable.icon_wljs_jieguo;
                break;
            // 联网管理
            case 12:
                title = getString(R.string.wifi_connect);
                break;
            // 网速测试
            case 13:
                title = getString(R.string.network_test_text);
                bgDrawableId = R.drawable.icon_wlcs_jieguo;
                break;
            // 防蹭网
            case 14:
                title = getString(R.string.fangcengwang_text);
                bgDrawableId = R.drawable.icon_fcw_jieguo;
                break;
        }


        // The close button goes through onBackPressed, so closing also shows the back-scene ad.
        myToolbar.setTitle(title);
        myToolbar.setOnClickCloseListener(view->onBackPressed());
        tickView.setImageResource(bgDrawableId);

        Optimize.dispatch(type, new Optimize.OptimizeCallback() {

            @Override
            public void onIdle() {

            }

            @Override
            public void onWeChat() {
                // Already optimized gives the "over" text; otherwise the current type is marked
                // first, so the next visit takes the first branch.
                if (status.isOptimized(6)) {
                    tvOptimizeTitle.setText(R.string.complete_info_over);
                } else {
                    status.markOptimized(type);
                    // An empty or "0B" size is treated as nothing freed and shows the "over" text
                    // instead of a size.
                    if (StringUtils.isEmpty(memorySize) || "0B".equals(memorySize)) {
                        tvOptimizeTitle.setText(R.string.complete_info_over);
                    } else {
                        tvOptimizeTitle.setText(getString(R.string.complete_info_wechat, memorySize));
                    }
                }
                showViewAd();
            }

            @Override
            public void onVideoClean() {
                if (status.isOptimized(7)) {
                    tvOptimizeTitle.setText(R.string.complete_info_over);
                } else {
                    status.markOptimized(type);
                    if (StringUtils.isEmpty(memorySize) || "0B".equals(memorySize)) {
                        tvOptimizeTitle.setText(R.string.complete_info_over);
                    } else {
                        tvOptimizeTitle.setText(getString(R.string.complete_info_wechat, memorySize));
                    }
                }
                showViewAd();
            }

            @Override
            public void onBooster() {
                if (status.isOptimized(1)) {
                    tvOptimizeTitle.setText(R.string.complete_info_over);
                } else {
                    status.markOptimized(type);
                    // The value is fetched only on a first run and is inserted by setOptimizeInfo
                    // into the info line.
                    resultValue = resultHelper.getResultValue(type);
                    tvOptimizeTitle.setText(getString(R.string.complete_info_booster));
                    setOptimizeInfo(tvOptimizeInfo, R.string.complete_info_booster_info, resultValue);
                }
                showViewAd();
            }

            @Override
            public void onStorage() {
                if (status.isOptimized(4)) {
                    tvOptimizeTitle.setText(R.string.complete_info_over);
                } else {
                    status.markOptimized(type);
                    if (StringUtils.isEmpty(memorySize) || "0B".equals(memorySize)) {
                        tvOptimizeTitle.setText(R.string.complete_info_over);
                    } else {
                        tvOptimizeTitle.setText(getString(R.string.complete_info_storage, memorySize));
                    }
                }
                showViewAd();
            }

            @Override
            public void onClean() {
                if (status.isOptimized(0)) {
                    tvOptimizeTitle.setText(R.string.complete_info_over);
                } else {
                    status.markOptimized(type);
                    tvOptimizeTitle.setText(getString(R.string.complete_info_storage, memorySize));
                }
                showViewAd();
            }

            @Override
            public void onBatterySaver() {
                if (status.isOptimized(3)) {
                    tvOptimizeTitle.setText(R.string.complete_info_over);
                } else {
                    status.markOptimized(type);
                    resultValue = resultHelper.getResultValue(type);
                    // The integer result is formatted straight into the title string, with no
                    // separate info line.
                    tvOptimizeTitle.setText(getString(R.string.complete_info_save_battery, resultValue));
                }
                showViewAd();
            }

            @Override
            public void onCooler() {
                if (status.isOptimized(2)) {
                    tvOptimizeTitle.setText(R.string.complete_info_over);
                } else {
                    status.markOptimized(type);
                    resultValue = resultHelper.getResultValue(type);
                    tvOptimizeTitle.setText(getString(R.string.complete_info_cooldown, resultValue));
                }
                showViewAd();
            }

            @Override
            public void onDeepBoost() {
                if (status.isOptimized(5)) {
                    tvOptimizeTitle.setText(R.string.complete_info_over);
                } else {
                    status.markOptimized(type);
                    resultValue = resultHelper.getResultValue(type);
                    tvOptimizeTitle.setText(getString(R.string.complete_info_booster));
                    setOptimizeInfo(tvOptimizeInfo, R.string.complete_info_booster_info, resultValue);
                }
                showViewAd();
            }

            @Override
            public void onDownloadClean() {
                // Has no status check, so every visit shows the size when one was passed.
                if (StringUtils.isEmpty(memorySize) || "0B".equals(memorySize)) {
                    tvOptimizeTitle.setText(R.string.complete_info_over);
                } else {
                    tvOptimizeTitle.setText(getString(R.string.download_clean_result, memorySize));
                }
                showViewAd();
            }

            @Override
            public void onNetworkTest() {
                // Speed comes from a NetworkInfo2 instance made by MyFactory; the title switches
                // to the value colour for this case.
                NetworkInfo2 networkInfo = MyFactory.getInstance().createInstance(NetworkInfo2.class);
                tvOptimizeTitle.setTextColor(ContextCompat.getColor(CompletePageActivity.this,
                        R.color.complete_page_value_color));
                // The cast drops any fraction before formatting, and "/s" is appended to the
                // formatted size.
                String value = SizeFormatter.format((long) networkInfo.getSpeed()) + "/s";
                tvOptimizeTitle.setText(value);
                tvOptimizeInfo.setVisibility(View.VISIBLE);

                // Multiplies the speed by 100 for the equivalent-bandwidth text; a speed of 1.5
                // becomes 150.0 and then 150 before formatting.
                double broadBandDouble = networkInfo.getSpeed() * 100.0;
                String broadBandStr = SizeFormatter.format((long) broadBandDouble);

                String content = "相当于" + broadBandStr + "带宽";
                tvOptimizeInfo.setText(content);
            }

            @Override
            public void onSafe() {
                tvOptimizeTitle.setText(R.string.complete_security);
                showViewAd();
            }

            @Override
            public void onNetworkBoost() {
                if (status.isOptimized(11)) {
                    tvOptimizeTitle.setText(R.string.complete_info_over);
                } else {
                    // Marks the type, then shows the fixed title and puts the helper's value into
                    // the description.
                    status.markOptimized(type);
                    resultValue = resultHelper.getResultValue(type);
                    tvOptimizeTitle.setText(getString(R.string.network_boost_title));
                    setOptimizeInfo(tvOptimizeInfo, R.string.network_boost_desc, resultValue);
                }
            }
            @Override
            public void onDone() {}

            @Override
            public void onConnectCount() {
                // Reads the count from resultHelper without touching status, then puts the
                // connection details from NetworkUtils on the info line.
                resultValue = resultHelper.getResultValue(type);
                tvOptimizeTitle.setText("当前设备连接数：" + resultValue);
                tvOptimizeInfo.setVisibility(View.VISIBLE);
                tvOptimizeInfo.setText(NetworkUtils.getConnectInfo());
            }


        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_page;
    }

    @Override
    public void init() {
        // The ad setup runs first so the listener is in place and the ad view is in flContainer
        // before any result handler calls showViewAd.
        adManager = AdServiceLocator.getInstance().createInstance(AdManager.class);
        adManager.addListener(adListener);
        AdStatistics.logRequest("view_ad_result");
        AdViewUtils.updateContainer(adManager.showAdView("view_ad_result", flContainer), flContainer);

        resultHelper = MyFactory.getInstance().createInstance(OptimizeResultHelper.class);
        status = MyFactory.getInstance().createInstance(OptimizeStatus.class);
        // Intent extras are read after the helpers exist because showResult's handlers use status,
        // resultHelper and memorySize right away.
        optimizeType = getIntent().getIntExtra("optimize_type", 1);
        memorySize = getIntent().getStringExtra("clean_memory_size");

        showResult(optimizeType);

        // Runs last, after the texts are set, so the content slides in already filled.
        animateScrollIn();
    }

    @Override
    public void onBackPressed() {
        // adManager is only set in init, so it is null-checked before showing the back ad.
        if (adManager != null) {
            // Shown before super.onBackPressed finishes the activity, while this activity can
            // still host the ad.
            adManager.showAdForScene(this, "page_ad_back", "back");
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Releases the result-page ad and removes the listener, so a late ad event can no longer
        // call finish on this destroyed activity.
        super.onDestroy();
        if (adManager != null) {
            adManager.releaseAd("page_ad_result");
            adManager.removeListener(adListener);
        }
    }
}
