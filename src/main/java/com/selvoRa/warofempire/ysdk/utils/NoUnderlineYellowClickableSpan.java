/*
 * Abstract ClickableSpan that draws its text yellow with no underline; subclasses only supply
 * onClick, as the anonymous spans in msgSetting do.
 */
package com.selvoRa.warofempire.ysdk.utils;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 带颜色的clickableSpan，配合使用SpannableString
 * 在onClick()中定义监听点击事件后执行的任务
 */
public abstract class NoUnderlineYellowClickableSpan extends ClickableSpan {

    /**
     * Called whenever the span's text is drawn, replacing the default link colour and underline.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        // 设置字体颜色
        ds.setColor(Color.YELLOW);
        // 设置无下划线
        ds.setUnderlineText(false);
    }

    @Override
    public abstract void onClick(View widget);
}
