// Stand-in for the maker's common library (not served): the consent dialog; only Agree and Disagree close it.
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PermissionsDialog extends Dialog {
    public interface Callback {
        void onYes();

        void onNo();

        void onYinsi();

        void onXieyi();
    }

    private final LinearLayout mLayout;

    public PermissionsDialog(Context context, Callback callback) {
        super(context);
        setCancelable(false);
        mLayout = new LinearLayout(context);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(context);
        message.setText("欢迎使用!请阅读《隐私政策》和《用户协议》,同意后开始使用。");
        mLayout.addView(message);
        addButton("《隐私政策》", callback::onYinsi);
        addButton("《用户协议》", callback::onXieyi);
        addButton("同意", () -> {
            dismiss();
            callback.onYes();
        });
        addButton("不同意", () -> {
            dismiss();
            callback.onNo();
        });
        setContentView(mLayout);
    }

    private void addButton(String text, Runnable action) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> action.run());
        mLayout.addView(button);
    }
}
