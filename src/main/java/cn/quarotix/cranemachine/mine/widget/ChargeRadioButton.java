/*
 * A radio button that inherits AppCompatRadioButton unchanged and offers only the plain and XML
 * attribute constructors.
 */
package cn.quarotix.cranemachine.mine.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * <p>自定义单选按钮</p>
 *
 */

public class ChargeRadioButton extends AppCompatRadioButton{
    public ChargeRadioButton(Context context) {
        super(context);
    }

    public ChargeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
