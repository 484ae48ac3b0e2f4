package com.z1539433181.jxe.widget;

import android.support.design.widget.AppBarLayout;
import android.util.Log;

/**自定义AppBar状态监听器 （支持展开、折叠、中间状态）
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    private final String tag = AppBarStateChangeListener.class.getSimpleName();

    public enum State {
        EXPANDED, // 展开
        COLLAPSED, // 折叠
        IDLE // 中间状态
    }


    /** 当前AppBar状态，初始状态为IDLE（中间状态）  */
    private State state = State.IDLE;

    /**
     * 当AppBar偏移量发生变化时
     *
     * @param appBarLayout AppBarLayout布局
     * @param i            偏移量
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The sign of i is ignored. With a total scroll range of 300: 0 is EXPANDED, -300
        // COLLAPSED, -150 IDLE. 0 is checked first, so a range of 0 always reads EXPANDED.
        Log.i(tag, "--- i ---" + i);
        if (i == 0) { //完全展开
            // onStateChanged fires only on a change; state starts IDLE, so a first mid-range
            // offset reports nothing.
            if (state != State.EXPANDED) { //状态转换
                onStateChanged(appBarLayout, State.EXPANDED, i); //状态改变
            }
            state = State.EXPANDED;  //设置为展开状态
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {  //完全折叠..获取AppBar的总范围,i=0时表示完全展开，i等于总范围时则表示完全折叠
            if (state != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED, i); //状态改变
            }
            state = State.COLLAPSED;  //设置为折叠状态
        } else {    //其他状态
            if (state != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE, i); //状态改变
            }
            state = State.IDLE;  //设置为中间状态
        }
    }

    /**
     * 当AppBar状态发生转换时
     * @param appBarLayout  AppBarLayout布局
     * @param state 当前的AppBar状态
     * @param offset    当前i偏移量
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int offset); //由子类决定
}
