/*
 * TextView whose text is painted with a two-colour linear gradient running from its top-left
 * corner to its bottom-right corner.
 */
package com.elmefen.btbox.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class MyTextView extends TextView {
    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The shader is rebuilt only when size or position changed, so it always spans the current
        // width and height. CLAMP holds the end colours past the ends of the gradient line.
        if (changed) {
            TextPaint paint = getPaint();
            LinearGradient linearGradient = new LinearGradient(0, 0, getWidth(), getHeight(), Color.parseColor("#FF03bafc"), Color.parseColor("#FF085ae5"), Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
        }
    }
}
