/*
 * Draws an accent-coloured bar along the bottom of an EditText and can animate it growing from the
 * centre out to the full width. The paint and rectangle are created in onFinishInflate, so the
 * view must be inflated from XML before resetAndAnimate or the colour methods are used. The
 * animator only updates the rectangle. onDraw paints it and asks for another frame every time it
 * draws.
 */
package com.z1539433181.jxe.widget;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.z1539433181.jxe.R;

/**
 * 自定义输入框
 */

public class AnimatedEditText extends AppCompatEditText {
    private Paint linePaint;
    private Rect lineRect;

    public AnimatedEditText(Context context) {
        super(context);
    }

    public AnimatedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        linePaint = new Paint();
        // SRC_ATOP keeps the bar to pixels already drawn beneath it in this view's layer.
        linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        linePaint.setColor(getResources().getColor(R.color.colorAccent));
        lineRect = new Rect();
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private void startLineAnimation() {
        final int lineHeight = getResources().getDimensionPixelSize(R.dimen.dimen_10);
//  设置底部横线初始大小和位置
        lineRect.top = getMeasuredHeight() - lineHeight;
        lineRect.bottom = getMeasuredHeight();
        lineRect.left = getMeasuredWidth() /2;
        lineRect.right = getMeasuredWidth() / 2;

//  属性动画 控制横线从中间向编辑框两侧扩展
        ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofInt("left", lineRect.left, 0),
                PropertyValuesHolder.ofInt("right", lineRect.right, getMeasuredWidth())
        );
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Only the rectangle changes here. The repeated invalidate in onDraw makes each
                // new value show.
                lineRect.left = (int) animation.getAnimatedValue("left");
                lineRect.right = (int) animation.getAnimatedValue("right");
            }
        });
        animator.setDuration(300);
        animator.start();

    }


    public void resetAndAnimate() {
        linePaint.setColor(getResources().getColor(R.color.colorAccent));
        startLineAnimation();
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
    }

    public int getLineColor() {
        return linePaint.getColor();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(lineRect, linePaint);
        invalidate();
    }

}
