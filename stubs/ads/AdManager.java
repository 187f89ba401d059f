// Stand-in for the premium-helper SDK's ad and premium manager (not served). Nobody is premium
// unless a test's own call sets it; the rewarded ad loads at once and, when shown, reports shown,
// the reward and dismissed; the subscription offer is a toast.
package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zipoapps.ads.i_2;
import com.zipoapps.ads.o_2;
import com.zipoapps.ads.q_2;

public final class AdManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean premium;

    private AdManager() {
    }

    public static boolean isPremium() {
        return premium;
    }

    public static void setPremium(boolean isPremium) {
        premium = isPremium;
    }

    public static void post(Runnable action) {
        MAIN.post(action);
    }

    public static void loadRewardedAd(Activity activity, i_2 callback) {
        post(callback::e);
    }

    public static void showRewardedAd(Activity activity, q_2 rewardListener, o_2 callback) {
        post(() -> {
            callback.e();
            callback.d();
            rewardListener.a(1);
            callback.b();
        });
    }

    public static void openSubscription(Activity activity, String source) {
        Toast.makeText(activity, "Subscription offer (" + source + ")", Toast.LENGTH_SHORT).show();
    }
}
