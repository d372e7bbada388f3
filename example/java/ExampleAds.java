import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import adcommon.AdConfigCache;
import app.ads.BannerAdView;
import app.ads.VideoAdModule;
import app.ads2.AdConfigLoader;
import app.ads2.AdPriorityLoader;
import app.ads2.InterstitialManager;
import app.ads2.NativeAds;
import app.ads2.RewardVideoAds;
import com.game.free.R;
import interstitial.InterstitialAdManager;

/** The game's ad calls: priorities and config, an interstitial, the bottom banner, a rewarded video. */
class ExampleAds {

    static void run(Activity game) {
        System.out.println("== Ads: the server's priorities and ad config");
        AdPriorityLoader.loadPriorityJson("{\"banner_priority\":{\"Banner_ad_bottom\":{\"swap\":false,\"list\":[{\"name\":"
                + "\"iron_source\"},{\"name\":\"nosuch\"},{\"name\":\"admob\",\"id\":\"ca-1\"}]}},\"video_global_priority\":"
                + "{\"swap\":true,\"list\":[\"iron_source\",\"facebook\"]},\"interstitial_global_priority\":{\"swap\":false,"
                + "\"list\":[\"iron_source\"]}}");
        AdConfigLoader.parseAdConfig("{\"com.a\":{\"video\":1,\"interstitial\":2,\"interstitial_interval\":30}}");
        System.out.println("admob id of Banner_ad_bottom: " + AdPriorityLoader.bannerResult.case3Ids.get("Banner_ad_bottom")
                + ", interval of com.a: " + AdConfigCache.configs.get("com.a").interstitialInterval + " ms");

        System.out.println("== Ads: interstitial load, show, close");
        InterstitialManager.clearAndLoad(game);
        Example.printAnswers();
        System.out.println("shown: " + InterstitialAdManager.show(InterstitialManager.interstitialPlacement));
        Example.printAnswers();

        System.out.println("== Ads: bottom banner");
        NativeAds.init(game);
        FrameLayout container = (FrameLayout) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        BannerAdView banner = new BannerAdView(game, container);
        banner.onResume();
        ViewGroup ad = container.findViewById(R.id.ad_banner_view);
        System.out.println("loading view shown: " + container.findViewById(R.id.ad_loading_view).isShown()
                + ", ad: " + ((TextView) ad.getChildAt(0)).getText());
        ad.getChildAt(0).performClick();
        banner.onDestroy();
        System.out.println("banner views left after onDestroy: " + container.getChildCount());
        Example.printAnswers();

        System.out.println("== Ads: rewarded video");
        RewardVideoAds.init(game);
        VideoAdModule video = new VideoAdModule(game, RewardVideoAds.rewardVideoPlacement);
        System.out.println("ready: " + video.isVideoReady(RewardVideoAds.rewardVideoPlacement));
        video.showVideo(RewardVideoAds.rewardVideoPlacement);
        Example.printAnswers();
        System.out.println("== Ads: rewarded video with an empty ad id");
        new VideoAdModule(game, "").showVideo("");
        Example.printAnswers();
    }
}
