/*
 * Builds its content in code: a vertical list with one padded TextView row for each filter word in
 * the DislikeInfo, plus a row for the personalization prompt when there is one. A word row calls
 * the word listener and dismisses; the prompt row calls the prompt listener and leaves the dialog
 * open. Listeners are read at tap time, so they may be set after construction.
 */
package guanggao.dialog;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

/**
 * 自定义不喜欢弹窗：列出屏蔽原因和“为什么看到此广告”
 */
public class DislikeDialog extends TTDislikeDialogAbstract {
    private OnDislikeItemClick onDislikeItemClick;
    private OnPersonalizationPromptClick onPersonalizationPromptClick;

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    public interface OnPersonalizationPromptClick {
        void onClick(PersonalizationPrompt personalizationPrompt);
    }

    public DislikeDialog(Context context, DislikeInfo info) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // Each lambda captures its own word, so each row reports the word it shows.
        for (FilterWord word : info.getFilterWords()) {
            addRow(list, word.getName()).setOnClickListener(v -> {
                if (onDislikeItemClick != null) {
                    onDislikeItemClick.onItemClick(word);
                }
                // Runs whether or not a listener is set, so a tap on a word row always closes the
                // dialog.
                dismiss();
            });
        }
        PersonalizationPrompt prompt = info.getPersonalizationPrompt();
        if (prompt != null) {
            addRow(list, prompt.getName()).setOnClickListener(v -> {
                if (onPersonalizationPromptClick != null) {
                    onPersonalizationPromptClick.onClick(prompt);
                }
            });
        }
        setContentView(list);
    }

    /**
     * Padding is in raw pixels, 40 on the left and right and 30 on the top and bottom, so rows
     * look smaller on denser screens.
     */
    private TextView addRow(LinearLayout list, String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setPadding(40, 30, 40, 30);
        list.addView(row);
        return row;
    }

    public void setOnDislikeItemClick(OnDislikeItemClick l) {
        onDislikeItemClick = l;
    }

    public void setOnPersonalizationPromptClick(OnPersonalizationPromptClick l) {
        onPersonalizationPromptClick = l;
    }
}
