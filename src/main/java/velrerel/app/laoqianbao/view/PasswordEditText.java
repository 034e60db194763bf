/*
 * A password field made of an EditText and a show/hide CheckBox, built from layout_password and
 * configured by the pswdet attributes. Typing shows the checkbox, and clearing the text hides and
 * unchecks it. The checkbox switches the text between masked and plain display.
 */
package velrerel.app.laoqianbao.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.util.MyAnimUtil;

import velrerel.app.laoqianbao.R;

public class PasswordEditText extends RelativeLayout {
    private View layout;
    /**
     * EditText
     */
    private EditText et;
    /**
     * CheckBox
     */
    private CheckBox cb;

    /**
     * Hint
     */
    private String hint;
    private int color;
    private String size;

    /**
     * This constructor adds no child and leaves et and cb null, so getEditText returns null and
     * shake does nothing.
     */
    public PasswordEditText(Context context) {
        super(context);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context,attrs);
        layout = LayoutInflater.from(context).inflate(R.layout.layout_password, null);
        et = (EditText)layout.findViewById(R.id.et_password_edit_text);
        cb = (CheckBox)layout.findViewById(R.id.cb_password_edit_text);
        // Reads the hint, textColor and textSize from XML. The array is recycled at the end of the
        // constructor, after all the reads.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.pswdet);
        hint = ta.getString(R.styleable.pswdet_hint);
        et.setHint(hint);
        // The color is read as an int with default 0, which is fully transparent if the attribute
        // is missing.
        color = ta.getInt(R.styleable.pswdet_textColor,0);
        et.setTextColor(color);
        // Precondition: textSize must be a number with an optional sp suffix, so "16sp" becomes
        // 16f, applied in sp. A missing value fails at replace, and a non-number fails in
        // Float.valueOf.
        size = ta.getString(R.styleable.pswdet_textSize);
        et.setTextSize(TypedValue.COMPLEX_UNIT_SP,Float.valueOf(size.replace("sp","")));
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s))
                {
                    cb.setVisibility(GONE);
                    // Unchecking fires the change listener below, which turns masking back on, so
                    // the next entry starts hidden.
                    cb.setChecked(false);
                    postInvalidate();
                }
                else
                {
                    cb.setVisibility(VISIBLE);
                    postInvalidate();

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                {
                    // HideReturnsTransformationMethod shows the characters, while
                    // PasswordTransformationMethod below masks them.
                    et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                else
                {
                    et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        addView(layout);
        ta.recycle();
    }

    public EditText getEditText() {
        return et;
    }

    public void shake() {
        if (et != null) {
            MyAnimUtil.shake(PasswordEditText.this);
        }
    }
}
