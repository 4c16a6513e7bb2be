/*
 * A clickable text span that draws its text in the given color with no underline; clicking it does
 * nothing.
 */
package app.image;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ColorClickableSpan extends ClickableSpan {
    public int color;

    public ColorClickableSpan(int color) {
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        // 点击不做处理
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false); // 去除下划线
    }
}
