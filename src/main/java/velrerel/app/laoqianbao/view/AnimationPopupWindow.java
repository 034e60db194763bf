/*
 * Plays frame animations held in an ImageView's AnimationDrawable and, for start, calls a listener
 * after a fixed delay. All state is static, so the whole app shares one current drawable, one
 * pending callback and its handler. start and loading refuse to begin while that drawable is
 * running, and stop cancels the pending callback and halts the drawable. loadingRotate stands
 * apart and only spins a view with a tween animation.
 */
package velrerel.app.laoqianbao.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class AnimationPopupWindow {

    static Handler handler;
    static Runnable runnable;

    static AnimationDrawable animationDrawable;

    public static abstract class EndListener implements AnimationEndListener {

    }

    public interface AnimationEndListener {
        void onRequest();
    }

    /**
     * Precondition: img must hold an AnimationDrawable, or the cast fails. The Handler binds to
     * the calling thread's Looper, so call this on a thread that has one, such as the main thread.
     * With duration 6 the callback is posted 450 * 6 = 2700 ms from now.
     */
    public static void start(ImageView img, final EndListener listener) {
        if (animationDrawable != null && animationDrawable.isRunning()) {
            return;
        }
        animationDrawable = (AnimationDrawable) img.getDrawable();
        animationDrawable.setOneShot(false);
        animationDrawable.start();
        final int duration = 6;
        if (duration > 0) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    // stop runs before the listener, so the fields are cleared and the drawable is
                    // no longer running, and a listener that calls start again is not refused by
                    // the guard.
                    stop();
                    listener.onRequest();
                }
            };
            handler = new Handler();
            handler.postAtTime(runnable, SystemClock.uptimeMillis() + 450 * duration);
        }
    }

    public static void stop() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            runnable = null;
            handler = null;
        }
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }


    /**
     * 直接加载加载进度，需要在drawable中添加xml文件，执行解析加载， <item android:drawable="@drawable/b1"
     * android:duration="100"></item>等
     *
     * @param img
     */
    public static void loading(final ImageView img) {
        if (animationDrawable != null && animationDrawable.isRunning()) {
            return;
        }
        animationDrawable = (AnimationDrawable) img.getDrawable();
        animationDrawable.setOneShot(false);

        // Starts the drawable in the pre-draw pass, once the view is about to draw. The listener
        // then removes itself, so a later stop is not undone by the next draw.
        ViewTreeObserver.OnPreDrawListener opdl = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                img.getViewTreeObserver().removeOnPreDrawListener(this);
                animationDrawable.start();
                return true;
            }
        };

        img.getViewTreeObserver().addOnPreDrawListener(opdl);
    }

    // 讲加载进度做成不来旋转的效果
    public static void loadingRotate(ImageView img) {
        // 每秒转一圈，转100次
        RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        // Repeat count 100 means 101 passes of 1000 ms each, about 101 s of spinning.
        rotate.setRepeatCount(100);
        img.startAnimation(rotate);
    }
}
