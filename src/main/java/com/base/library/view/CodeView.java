/*
 * Row of digit boxes for entering a verification code, sized and styled from XML attributes.
 * Typing moves focus forward, deleting moves it back, and multi-character text or a paste is
 * spread one digit per box from the box it entered. After every change the listener learns whether
 * the boxes form a full code. currentPosition is the focused box index shared by these handlers.
 */
package com.base.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.library.R;
import com.base.library.util.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CodeView extends LinearLayout implements TextWatcher, View.OnKeyListener, CodeEditText.OnPasteListener {

    private int boxCount = 4;
    private int boxWidth = Utils.dp2px( 60);
    private int boxHeight = Utils.dp2px(60);
    private int boxTBadding = 14;
    private int boxLRPadding = 14;
    private static final String TAG = "CodeView";
    private OnChangeListener listener;
    private Drawable boxBg = null;
    private boolean focus = false;
    private List<EditText> mEditTextList=new ArrayList<>();

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CodeView);
        boxCount = ta.getInt(R.styleable.CodeView_box_count, 4);
        // Missing margin attributes yield 0, not the field initial values of 14.
        boxTBadding = (int) ta.getDimension(R.styleable.CodeView_box_tb_padding, 0);
        boxLRPadding = (int) ta.getDimension(R.styleable.CodeView_box_lr_padding, 0);
        boxBg = ta.getDrawable(R.styleable.CodeView_box_bg);
        boxWidth = (int) ta.getDimension(R.styleable.CodeView_box_width, boxWidth);
        boxHeight = (int) ta.getDimension(R.styleable.CodeView_box_height, boxHeight);
        initViews();
    }

    private void initViews() {
        // Children are added at index i and appended to mEditTextList, so getChildAt(i) and
        // mEditTextList.get(i) are the same box; the handlers below mix both lookups.
        for (int i = 0; i < boxCount; i++) {
            CodeEditText editText = new CodeEditText(getContext());
            LayoutParams params = new LayoutParams(boxWidth, boxHeight);
            params.setMargins(boxLRPadding, boxTBadding, boxLRPadding, boxTBadding);
            params.gravity= Gravity.CENTER;
            editText.setOnKeyListener(this);
            editText.setTextColor(Color.BLACK);
            editText.setLayoutParams(params);
            editText.setGravity(Gravity.CENTER);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setId(i);
            editText.setEms(4);
            editText.setTextSize(24);
            editText.setBackground(boxBg);
            editText.setFocusable(true);
            editText.setCursorVisible(true);
            editText.setOnPasteListener(this, i);
            setCursorDrawable(editText);
            addView(editText, i);
            mEditTextList.add(editText);
            editText.addTextChangedListener(this);
        }
    }

    /**
     * API 29 and above use the public cursor setter. Below that, reflection reads the cursor
     * resource id from TextView and stores two copies of it, tinted with a fixed color through
     * SRC_IN, as the cursor drawables. A missing field or denied access is only logged.
     */
    private void setCursorDrawable(TextView textView){
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                textView.setTextCursorDrawable(R.drawable.login_cursor_color);
            } else {
                Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                mCursorDrawableRes.setAccessible(true);
                int drawableRes = mCursorDrawableRes.getInt(textView);
                Field mEditor = TextView.class.getDeclaredField("mEditor");
                mEditor.setAccessible(true);
                Object editor = mEditor.get(textView);
                Field mCursorDrawable = TextView.class.getDeclaredField("mCursorDrawable");
                mCursorDrawable.setAccessible(true);
                Drawable[] drawables = new Drawable[2];
                drawables[0] = textView.getContext().getResources().getDrawable(drawableRes);
                drawables[1] = textView.getContext().getResources().getDrawable(drawableRes);
                drawables[0].setColorFilter(Color.parseColor("#3A8867"), PorterDuff.Mode.SRC_IN);
                drawables[1].setColorFilter(Color.parseColor("#3A8867"), PorterDuff.Mode.SRC_IN);
                mCursorDrawable.set(editor, drawables);
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Complete only when the code read from the first box reaches boxCount characters; with 4
     * boxes holding "1","2","","4" the code is "12" and onChange gets false.
     */
    private void checkAndCommit() {
        String vertifyCode = getVertifyCode();
        if (listener != null) {
            listener.onChange(vertifyCode.length() >= boxCount);
        }
    }

    /**
     * Focuses the box at currentPosition after 300 ms, optionally opening the keyboard on it.
     */
    public void obtainFocus(boolean isShowKeyboard){
        if (getChildAt(currentPosition)!=null){
            postDelayed(() -> {
                mEditTextList.get(currentPosition).requestFocus();
                if (isShowKeyboard){
                    Utils.showKeyboard(getChildAt(currentPosition));
                }
            },300);
        }
    }

    /**
     * Reading stops at the first empty box, so filled boxes after a gap are ignored.
     */
    public String getVertifyCode() {
        StringBuilder codeBuilder = new StringBuilder();
        for (int i = 0; i < boxCount; i++) {
            String text = ((EditText) getChildAt(i)).getText().toString();
            if (text.length() != 0) {
                codeBuilder.append(text);
            } else {
                break;
            }
        }
        return codeBuilder.toString();
    }

    @Override
    public void setEnabled(boolean enabled) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    private int currentPosition=0;
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The focused box is taken as the one whose text changed; with no box focused, 0 is used.
        currentPosition=getCurrentFocus();
        //可能是粘贴功能 直接跳过逻辑
        if (s.toString().length()>1){
            // For example, typing "2" into a box holding "1" gives "12", which is spread from this
            // box onward.
            onPaste(s,currentPosition);
            return;
        }
        // A character inserted at the start of a box moves focus to the next box, except from the
        // last box.
        if (start == 0 && count >= 1 && currentPosition!=(mEditTextList.size()-1)) {
            currentPosition=currentPosition+1;
            mEditTextList.get(currentPosition).requestFocus();
        }
        // A change that leaves nothing added at offset 0 steps focus back one box when there is
        // one.
        if (start == 0 && count == 0) {
            if (currentPosition>0){
                currentPosition=currentPosition-1;
                mEditTextList.get(currentPosition).requestFocus();
                //光标回到输入框的最后一个位置
                mEditTextList.get(currentPosition).setSelection(mEditTextList.get(currentPosition).getText().length());
            }
        }
    }

    //判断焦点位置
    private int getCurrentFocus(){
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isFocused()) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change in any box, including pastes and reset.
        checkAndCommit();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        EditText editText=(EditText)v;
        // A delete press on an already empty box, on ACTION_DOWN only, clears the previous box and
        // focuses it; returning false lets the default key handling continue.
        if (keyCode == KeyEvent.KEYCODE_DEL && editText.getText().length()==0) {
            int action = event.getAction();
            if (currentPosition!=0&&action== KeyEvent.ACTION_DOWN){
                currentPosition=currentPosition-1;
                mEditTextList.get(currentPosition).setText("");
                mEditTextList.get(currentPosition).requestFocus();
            }
        }
        return false;
    }

    /**
     * Each setText goes through the text watcher, so a set listener receives onChange(false).
     */
    public void reset() {
        for(int i=0;i<getChildCount();i++) {
            EditText et = (EditText) getChildAt(i);
            et.setText("");
            et.clearFocus();
        }
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPaste(CharSequence text, int index) {
        // Boxes from index onward get one character each, stopping at the last box, then the box
        // after the last filled one is focused, capped at the last box. With 4 boxes, index 1 and
        // "5678", boxes 1 to 3 get "5", "6" and "7", and box 3 keeps focus. With index 0 and "9",
        // box 0 gets "9" and box 1 is focused.
        String str = text.toString();
        int k=0;
        for (int i=index;i<Math.min(boxCount,text.length()+index);i++) {
            EditText child = (EditText)getChildAt(i);
            int j=i-index;
            if ((j+1)>=str.length()){
                child.setText(str.subSequence(j,text.length()));
            }else {
                child.setText(str.subSequence(j,j+1));
            }
            k = i;
        }
        k=(++k)>boxCount-1?boxCount-1:k;
        EditText child = (EditText)getChildAt(k);
        child.requestFocus();
        child.setSelection(child.getText().toString().length());
    }

    public interface OnChangeListener {
        void onChange(boolean vertifyComplete);
    }
}
