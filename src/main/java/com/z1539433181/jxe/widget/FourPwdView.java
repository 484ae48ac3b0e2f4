/*
 * Provides a four-box code entry widget built from an inflated layout of four EditTexts, each with
 * phone input type and a hidden cursor. Typing into a box copies its text into the matching value
 * field and moves focus forward, making the boxes it leaves unfocusable so input goes one box at a
 * time. When the fourth box gets text, the four stored values are joined and passed to the
 * PasswordListener. One shared key listener steps backwards on delete, and one shared click
 * listener sends focus and the keyboard to the first empty box. The box fields are null until
 * initViews runs from a constructor, so every other method depends on construction having
 * finished.
 */
package com.z1539433181.jxe.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.z1539433181.jxe.R;

public class FourPwdView extends LinearLayout {
    /**
     * Located by id in initViews; the advance and focus methods switch which of them is focusable,
     * so normally only one can receive input.
     */
    private EditText box1, box2, box3, box4;
    private DeleteKeyListener deleteListener;
    /**
     * The value fields are assigned only by the text watchers when a box becomes non-empty; the
     * delete handling empties boxes without clearing these fields.
     */
    private String value1;
    private String value2;
    private String value3;
    private String value4;
    private PasswordListener listener;
    /**
     * Holds the last joined string, written both by notifyIfComplete and by the delete handler on
     * box4.
     */
    String password = "";
    private Context context;

    /**
     * Moves focus to box4 without changing the other boxes' focusability or backgrounds.
     */
    public void getLastFouse() {
        box4.setFocusable(true);
        box4.setFocusableInTouchMode(true);
        box4.requestFocus();
        box4.findFocus();
    }

    /**
     * Any tap on a box is redirected, so the user cannot start typing in a later box while an
     * earlier one is empty.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 找到第一个为空的输入框
            int length1 = box1.getText().toString().trim().length();
            int length2 = box2.getText().toString().trim().length();
            int length3 = box3.getText().toString().trim().length();
            int length4 = box4.getText().toString().trim().length();
            // Trimmed lengths mean a box holding only spaces counts as empty. Example: box1 "5",
            // box2 "", box3 "7" gives 2, so box2 gets focus; all four filled gives 0, handled by
            // the default branch.
            int currentFocus = length1 <= 0 ? 1
                    : length2 <= 0 ? 2
                    : length3 <= 0 ? 3
                    : length4 <= 0 ? 4 : 0;
            switch (currentFocus) {
                case 1:
                    showKeyboardFor(box1);
                    break;
                case 2:
                    showKeyboardFor(box2);
                    break;
                case 3:
                    showKeyboardFor(box3);
                    break;
                case 4:
                    showKeyboardFor(box4);
                    break;
                default:
                    //获取焦点
                    showKeyboardFor(box4);
                    break;
            }
        }
    };

    public FourPwdView(Context context) {
        // The boxes are set up here as well, so the view also works when built in code.
        super(context);
        this.context=context;
        initViews();
    }

    public FourPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context field must be set before initViews, because focusFirstBox reads it to get
        // the input method service.
        this.context=context;
        initViews();
    }

    private void initViews() {
        // Inflating with this as root attaches the layout's children to this view and returns this
        // view, so view and this are the same object here.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_four_pwd, this);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The value is in raw pixels, not dp, and replaces the WRAP_CONTENT height given just
        // above.
        params.height = 40;
        view.setLayoutParams(params);
        box1 = view.findViewById(R.id.e1);
        box2 = view.findViewById(R.id.e2);
        box3 = view.findViewById(R.id.e3);
        box4 = view.findViewById(R.id.e4);
        deleteListener = new DeleteKeyListener();
        box1.setInputType(InputType.TYPE_CLASS_PHONE);
        box2.setInputType(InputType.TYPE_CLASS_PHONE);
        box3.setInputType(InputType.TYPE_CLASS_PHONE);
        box4.setInputType(InputType.TYPE_CLASS_PHONE);
        box1.setOnKeyListener(deleteListener);
        box2.setOnKeyListener(deleteListener);
        box3.setOnKeyListener(deleteListener);
        box4.setOnKeyListener(deleteListener);
        box1.setOnClickListener(clickListener);
        box2.setOnClickListener(clickListener);
        box3.setOnClickListener(clickListener);
        box4.setOnClickListener(clickListener);
        box1.setCursorVisible(false);
        box2.setCursorVisible(false);
        box3.setCursorVisible(false);
        box4.setCursorVisible(false);
        // Runs before the watchers are attached, and leaves boxes 2 to 4 unfocusable so typing can
        // only begin in box1.
        focusFirstBox();
        addTextWatchers();
        setEtLine(0);
    }

    /**
     * requestFocus comes first so the soft keyboard is shown for the box that now holds focus.
     */
    public void showKeyboardFor(EditText editText) {
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Adds a TextChangedListener to each EditText which forwards focus
     * to the next box when a character is entered in the previous box.
     */
    private void addTextWatchers() {
        box1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The empty check matters because the delete handler calls setText(""), which also
                // fires this watcher; without it a delete would push focus forward again.
                if (!box1.getText().toString().equals("")) {
                    value1 = box1.getText().toString();
                    advanceToSecondBox();
                }
            }
        });
        box2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!box2.getText().toString().equals("")) {
                    value2 = box2.getText().toString();
                    advanceToThirdBox();
                }
            }
        });
        box3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!box3.getText().toString().equals("")) {
                    value3 = box3.getText().toString();
                    advanceToFourthBox();
                }
            }
        });
        box4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filling box4 first refocuses it, then joins all four stored values for the
                // listener.
                if (!box4.getText().toString().equals("")) {
                    value4 = box4.getText().toString();
                    onFourthBoxFilled();
                    notifyIfComplete();
                }
            }
        });
    }

    /**
     * Cases 0 to 4 all apply the same drawable to all four boxes; any other flag leaves
     * backgrounds unchanged.
     */
    public void setEtLine(int flag) {
        switch (flag) {
            case 0:
                box1.setBackgroundResource(R.drawable.shape_pwd_stroke);
                box2.setBackgroundResource(R.drawable.shape_pwd_stroke);
                box3.setBackgroundResource(R.drawable.shape_pwd_stroke);
                box4.setBackgroundResource(R.drawable.shape_pwd_stroke);
                break;
            case 1:
                box1.setBackgroundResource(R.drawable.shape_pwd_stroke);
                box2.setBackgroundResource(R.drawable.shape_pwd_stroke);
                box3.setBackgroundResource(R.drawable.shape_pwd_stroke);
                box4.setBackgroundResource(R.drawable.shape_pwd_stroke);
                break;
            case 2:
                box1.setBackgroundResource(R.drawable.shape_pwd_stroke);
                box2.setBackgroundResource(R.drawable.shape_pwd_stroke);
                box3.setBackgroundResource(R.drawable.shape_pwd_stroke);
                box4.setBackgroundResource(R.drawable.shape_pwd_stroke);
                break;
            case 3:
                box1.setBackgroundResource(R.drawable.shape_pwd_stroke);
                box2.setBackgroundResource(R.drawable.shape_pwd_stroke);
                box3.setBackgroundResource(R.drawable.shape_pwd_stroke);
                box4.setBackgroundResource(R.drawable.shape_pwd_stroke);
                break;
            case 4:
                box1.setBackgroundResource(R.drawable.shape_pwd_stroke);
                box2.setBackgroundResource(R.drawable.shape_pwd_stroke);
                box3.setBackgroundResource(R.drawable.shape_pwd_stroke);
                box4.setBackgroundResource(R.drawable.shape_pwd_stroke);
                break;
        }
    }

    /**
     * Unlike the advance methods, this leaves the other boxes' focusability as it was.
     */
    public void onFourthBoxFilled() {
        box4.setFocusable(true);
        box4.setFocusableInTouchMode(true);
        box4.requestFocus();
        box4.findFocus();
        setEtLine(4);
    }

    /**
     * setFocusable(false) also clears focusable-in-touch-mode, which is why the focus methods call
     * setFocusableInTouchMode(true) after setFocusable(true).
     */
    public void getLockTime() {
        box1.setFocusable(false);
        box2.setFocusable(false);
        box3.setFocusable(false);
        box4.setFocusable(false);
    }

    /**
     * Fires only when all four value fields are non-empty. Example: values "1", "2", "3", "4" give
     * "1234". A box holding several characters contributes all of them.
     */
    private void notifyIfComplete() {
        if (!TextUtils.isEmpty(value1) && !TextUtils.isEmpty(value2)
                && !TextUtils.isEmpty(value3) && !TextUtils.isEmpty(value4)) {
            password = value1 + value2 + value3 + value4;
            if (listener != null) {
                listener.onPasswordEntered(password);
            }
        }
    }

    /**
     * 获取焦点并弹出键盘
     */
    public void resetToFirstBox() {

        box1.setFocusable(true);
        box1.setFocusableInTouchMode(true);
        box1.requestFocus();
        box1.findFocus();
        InputMethodManager manager = (InputMethodManager) box1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(box1, 0);
        // Boxes 2 to 4 are locked after box1 holds focus, so the next input and any tap-driven
        // focus can only reach box1.
        box2.setFocusable(false);
        box3.setFocusable(false);
        box4.setFocusable(false);
        setEtLine(0);
    }

    /**
     * The target box is made focusable before requestFocus, since a box that cannot take focus
     * ignores the request; the other boxes are locked afterwards.
     */
    private void advanceToSecondBox() {
        box2.setFocusable(true);
        box2.setFocusableInTouchMode(true);
        box2.requestFocus();
        box2.findFocus();
        box1.setFocusable(false);
        box3.setFocusable(false);
        box4.setFocusable(false);
        setEtLine(1);
    }

    /**
     * Used by initViews and by the delete handler when stepping back from box2; the keyboard
     * request here comes before box1 requests focus.
     */
    public void focusFirstBox() {
        box1.setFocusable(true);
        box1.setFocusableInTouchMode(true);
        box1.findFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(box1, InputMethodManager.SHOW_IMPLICIT);
        box1.requestFocus();
        box2.setFocusable(false);
        box3.setFocusable(false);
        box4.setFocusable(false);
        setEtLine(0);
    }

    private void advanceToThirdBox() {
        box3.setFocusable(true);
        box3.setFocusableInTouchMode(true);
        box3.requestFocus();
        box3.findFocus();
        box2.setFocusable(false);
        box1.setFocusable(false);
        box4.setFocusable(false);
        setEtLine(2);
    }

    private void advanceToFourthBox() {
        box4.setFocusable(true);
        box4.setFocusableInTouchMode(true);
        box4.requestFocus();
        box4.findFocus();
        box2.setFocusable(false);
        box3.setFocusable(false);
        box1.setFocusable(false);
        setEtLine(3);
    }

    public void setListener(PasswordListener listener) {
        this.listener = listener;
    }

    /**
     * Needs a string of at least four characters, or substring throws; only the first four
     * characters are used. Each setText fires that box's watcher, so the chain advances box by
     * box. Example: "5678xy" fills 5, 6, 7, 8, leaves focus on box4 and sends "5678" to the
     * listener.
     */
    public void setClipboard(String clipboard) {
        box1.setText(clipboard.substring(0, 1));
        box2.setText(clipboard.substring(1, 2));
        box3.setText(clipboard.substring(2, 3));
        box4.setText(clipboard.substring(3, 4));
    }

    /**
     * Receives the joined text of the four boxes when box4 is filled, and also after each delete
     * made while box4 has focus.
     */
    public interface PasswordListener {
        public void onPasswordEntered(String password);
    }



    /**
     * Shared by all four boxes; the branch taken depends on which box holds focus, not on which
     * view received the key.
     */
    class DeleteKeyListener implements OnKeyListener {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Both down and up delete events return true, so the EditText's own delete handling
            // never runs and text is only removed by the branches below.
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // Only the key release acts, so one press clears at most one box.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    // A non-empty box4 is emptied in place; an empty box4 moves focus back to box3
                    // and empties box3 instead. With box1 focused, no branch matches and nothing
                    // is removed.
                    if (box4.isFocused()) {
                        if (!TextUtils.isEmpty(box4.getText())) {
                            box4.setText("");
                        } else {
                            // Focus is dropped before advanceToThirdBox makes box4 unfocusable.
                            box4.clearFocus();
                            advanceToThirdBox();
                            // Clearing happens after focus has moved, and the watcher's empty
                            // check keeps this from advancing focus again.
                            box3.setText("");
                        }
                        // Example: boxes "1", "2", "3", "4" with box4 focused; one delete empties
                        // box4 and the listener receives "123".
                        if (listener != null) {
                            // Joins the text the boxes hold now, after the delete.
                            password = box1.getText().toString() + box2.getText().toString()
                                    + box3.getText().toString() + box4.getText().toString();
                            listener.onPasswordEntered(password);
                        }
                    } else if (box3.isFocused()) {
                        // Same pattern one step earlier: clear box3 or fall back to box2; no
                        // listener call is made from this branch.
                        if (!TextUtils.isEmpty(box3.getText())) {
                            box3.setText("");
                        } else {
                            box3.clearFocus();
                            advanceToSecondBox();
                            box2.setText("");
                        }
                    } else if (box2.isFocused()) {
                        // An empty box2 hands focus back to box1 through focusFirstBox, which also
                        // re-locks boxes 2 to 4.
                        if (!TextUtils.isEmpty(box2.getText())) {
                            box2.setText("");
                        } else {
                            box2.clearFocus();
                            focusFirstBox();
                            box1.setText("");
                        }
                    }
                }
                return true;
            }
            return false;
        }
    }
}
