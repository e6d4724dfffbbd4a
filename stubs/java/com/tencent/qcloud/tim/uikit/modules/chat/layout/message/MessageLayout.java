// Stands in for the chat UI library's MessageLayout: the list of a conversation's messages, a header row first.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Position 0 is the header row; message i is at position i + 1. Text bubbles: self on the right, the other side on the left. */
public class MessageLayout extends RecyclerView {
    private final List<MessageInfo> messages = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private IOnCustomMessageDrawListener onCustomMessageDrawListener;

    public MessageLayout(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#F2F2F2"));
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        onCustomMessageDrawListener = listener;
        getAdapter().notifyDataSetChanged();
    }

    /** The message's menu over view: 复制 for a text message. */
    public void showItemPopMenu(int index, MessageInfo info, View view) {
        if (info == null || !(info.getElement() instanceof TIMTextElem) || info.getExtra() == null) {
            return;
        }
        // Only 复制 is offered, and only for text messages, whereas the library's menu also has
        // actions such as delete and recall.
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add("复制");
        menu.setOnMenuItemClickListener(item -> {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("message", String.valueOf(info.getExtra())));
            ToastUtil.toastShortMessage("已复制");
            return true;
        });
        menu.show();
    }

    /** Replaces the list (oldest first) and shows its end. */
    public void setMessages(List<MessageInfo> list) {
        messages.clear();
        messages.addAll(list);
        getAdapter().notifyDataSetChanged();
        scrollToPosition(messages.size());
    }

    /** Puts older messages (oldest first) above the ones shown. */
    public void addOlderMessages(List<MessageInfo> list) {
        messages.addAll(0, list);
        getAdapter().notifyDataSetChanged();
    }

    /** Appends a message and shows it. */
    public void addMessage(MessageInfo info) {
        messages.add(info);
        getAdapter().notifyItemInserted(messages.size());
        scrollToPosition(messages.size());
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private static class Row extends ViewHolder {
        final TextView time;
        final LinearLayout line;
        final LinearLayout bubble;

        Row(View itemView, TextView time, LinearLayout line, LinearLayout bubble) {
            super(itemView);
            this.time = time;
            this.line = line;
            this.bubble = bubble;
        }
    }

    private class Adapter extends RecyclerView.Adapter<ViewHolder> {
        @Override
        public int getItemCount() {
            return messages.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 0 : 1;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            if (viewType == 0) {
                View header = new View(context);
                header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dp(8)));
                return new ViewHolder(header) {
                };
            }
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            item.setPadding(dp(12), dp(6), dp(12), dp(6));
            TextView time = new TextView(context);
            time.setTextColor(Color.parseColor("#999999"));
            time.setTextSize(12);
            time.setGravity(Gravity.CENTER);
            time.setPadding(0, 0, 0, dp(6));
            LinearLayout line = new LinearLayout(context);
            LinearLayout bubble = new LinearLayout(context);
            bubble.setOrientation(LinearLayout.VERTICAL);
            line.addView(bubble);
            item.addView(time, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            item.addView(line, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new Row(item, time, line, bubble);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (!(holder instanceof Row)) {
                return;
            }
            Row row = (Row) holder;
            MessageInfo info = messages.get(position - 1);
            boolean showTime = position == 1 || info.getMsgTime() - messages.get(position - 2).getMsgTime() > 300;
            row.time.setVisibility(showTime ? VISIBLE : GONE);
            row.time.setText(DateTimeUtil.getTimeFormatText(new Date(info.getMsgTime() * 1000)));
            row.line.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
            row.bubble.removeAllViews();
            row.bubble.setBackground(null);
            row.bubble.setPadding(0, 0, 0, 0);
            if (info.getElement() instanceof TIMCustomElem && onCustomMessageDrawListener != null) {
                onCustomMessageDrawListener.onDraw(row.bubble::addView, info);
            }
            if (row.bubble.getChildCount() == 0) {
                GradientDrawable background = new GradientDrawable();
                background.setCornerRadius(dp(6));
                background.setColor(Color.parseColor(info.isSelf() ? "#A0E75A" : "#FFFFFF"));
                row.bubble.setBackground(background);
                row.bubble.setPadding(dp(10), dp(8), dp(10), dp(8));
                TextView text = new TextView(row.bubble.getContext());
                text.setTextColor(Color.BLACK);
                text.setTextSize(15);
                text.setMaxWidth(getResources().getDisplayMetrics().widthPixels * 7 / 10);
                text.setText(info.getExtra() == null ? "" : String.valueOf(info.getExtra()));
                row.bubble.addView(text);
            }
            // Rows have no avatar here, so only long presses reach the listener and
            // onUserIconClick is never called, unlike the library, which reports avatar taps.
            row.bubble.setOnLongClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageLongClick(v, row.getAdapterPosition(), info);
                }
                return true;
            });
        }
    }
}
