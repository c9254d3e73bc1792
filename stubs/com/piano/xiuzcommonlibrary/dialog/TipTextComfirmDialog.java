// Stand-in for the maker's library (not served): confirms or cancels a prefilled name.
package com.piano.xiuzcommonlibrary.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

public class TipTextComfirmDialog extends DialogFragment {
    public interface OnclcikListenr {
        void oncacel(TipTextComfirmDialog deleteDialog);

        void onRight(TipTextComfirmDialog leftDialog, String name);
    }

    private OnclcikListenr mListener;

    public static TipTextComfirmDialog newInstance(String text, String title, String hint, int type) {
        TipTextComfirmDialog dialog = new TipTextComfirmDialog();
        Bundle args = new Bundle();
        args.putString("text", text);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnclcikListenr(OnclcikListenr listener) {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText input = new EditText(requireContext());
        input.setText(requireArguments().getString("text"));
        setCancelable(false);
        return new AlertDialog.Builder(requireContext()).setTitle("保存录制的视频").setView(input)
                .setNegativeButton("取消", (dialog, which) -> mListener.oncacel(this))
                .setPositiveButton("确定", (dialog, which) -> mListener.onRight(this, input.getText().toString()))
                .create();
    }
}
