/*
 * Shows a step-by-step overlay in which each child of the inflated layout is one step, shown one
 * at a time. The constructor hides every child, queues them in order and calls show, which adds
 * the layout to the WindowManager and reveals the head. Each tap advances, and the tap on the
 * final step removes the overlay and calls the subclass's last.
 */
package velrerel.app.laoqianbao.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 类描述：创建实现一个界面一步一步点击进入的提示界面的类
 * Class Description：create and realization the uimap jump from prompt step by step to click
 */
public abstract class GuideView {
    ViewGroup views;
    public Queue<View> queueViews = new LinkedList<View>();

    /**
     * 创建一个提示界面并将提示界面图层插入到当前activity中
     *
     * @param context Context
     * @param manager WindowManager
     * @param layout  int
     */
    public GuideView(final Context context, final WindowManager manager, int layout) {
        // Precondition: the layout needs at least one child, since show makes the queue's head
        // visible.
        views = (ViewGroup) View.inflate(context, layout, null);
        for (int i = 0; i < views.getChildCount(); i++) {
            View view = views.getChildAt(i);
            view.setVisibility(View.GONE);
            queueViews.offer(view);
        }
        show(context, manager);
    }

    //将提示界面中ViewGroup的内的View放到队列中，并添加结束后的执行函数，将提示界面加到WindowManager中后再将队列中的第一项显示出来
    public void show(Context context, final WindowManager manager) {
        views.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With three steps, taps one and two go through nextGuide to steps two and three.
                // Tap three finds one view left, removes the overlay and calls last.
                if (queueViews.size() == 1) {
                    manager.removeView(views);
                    last();
                } else {
                    nextGuide();
                }
            }
        });
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.TYPE_BASE_APPLICATION);
        // Alpha 0.8 applies to the whole overlay window.
        layoutParams.alpha = 0.8F;
        layoutParams.format = PixelFormat.RGBA_8888;
        manager.addView(views, layoutParams);
        queueViews.peek().setVisibility(View.VISIBLE);
    }

    public abstract void last();

    /**
     * 设置下一个提示界面
     */
    public void nextGuide() {
        queueViews.poll().setVisibility(View.GONE);
        if (!queueViews.isEmpty()) {
            queueViews.peek().setVisibility(View.VISIBLE);
        }
    }

}
