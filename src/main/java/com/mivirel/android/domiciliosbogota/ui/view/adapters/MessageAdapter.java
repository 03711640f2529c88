/*
 * Fills a ListView of chat messages; each row holds both a server-side and a user-side layout, of
 * which only one is shown. getView inflates the row once and caches its views in a ViewHolder
 * stored as the row's tag. On every call it then sets text and timestamps on both sides and
 * switches visibility by isUser() and hasImage(). The adapter and its ArrayAdapter base share the
 * same list, so addMessage appends and redraws, and refresh redraws after the list was changed
 * elsewhere.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.ui.view.chat.ChatUtils;
import com.mivirel.android.domiciliosbogota.ui.view.chat.Message;

import java.util.List;

public class MessageAdapter extends ArrayAdapter<Message> {

    Context context;
    List<Message> messages;

    public MessageAdapter(Context context, int resource, List<Message> objects) {
        super(context, resource, objects);
        this.messages = objects;
        this.context = context;
    }

    /**
     * Caches the row's child views so that recycled rows skip findViewById.
     */
    static class ViewHolder{
        View serverLayout;
        View userLayout;
        ImageView messageImage;
        TextView contentText;
        TextView timestampText;
        TextView serverTimestampText;
        TextView serverContentText;
        ImageView sentImage;
        ImageView triangle;
        ImageView triangle2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Message item = messages.get(position);
        // context must be an Activity, or this cast throws ClassCastException.
        LayoutInflater inflater = ((Activity)context).getLayoutInflater();
        View messageItem = convertView;
        // Only a fresh row is inflated and tagged; a recycled convertView already carries its
        // ViewHolder, which the getTag call below relies on.
        if (convertView == null){
            messageItem = inflater.inflate(R.layout.layout_item_chat_message_item, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.serverLayout = messageItem.findViewById(R.id.server_layout);
            holder.userLayout = messageItem.findViewById(R.id.user_layout);
            holder.messageImage = (ImageView) messageItem.findViewById(R.id.message_image);
            holder.contentText = (TextView) messageItem.findViewById(R.id.txt_content);
            holder.serverContentText = (TextView) messageItem.findViewById(R.id.txt_content_s);
            holder.timestampText = (TextView) messageItem.findViewById(R.id.txt_timestamp);
            holder.serverTimestampText = (TextView) messageItem.findViewById(R.id.txt_timestamp_s);
            holder.sentImage = (ImageView) messageItem.findViewById(R.id.sent_image);
            holder.triangle = (ImageView) messageItem.findViewById(R.id.triangle);
            holder.triangle2 = (ImageView) messageItem.findViewById(R.id.triangle_2);
            messageItem.setTag(holder);
        }
        ViewHolder hold = (ViewHolder) messageItem.getTag();
        // A null item leaves a recycled row showing whatever it held before.
        if (item != null){
            hold.contentText.setText(item.getText());
            hold.serverContentText.setText(item.getText());
            // Both timestamp views get the same formatTime output, so whichever side is visible
            // shows it.
            hold.serverTimestampText.setText(ChatUtils.formatTime(item.getDate()));
            hold.timestampText.setText(ChatUtils.formatTime(item.getDate()));

            // Exactly one of the two layouts is visible, chosen by isUser().
            if (!item.isUser()){
                hold.serverLayout.setVisibility(View.GONE);
                hold.userLayout.setVisibility(View.VISIBLE);
            } else {
                hold.serverLayout.setVisibility(View.VISIBLE);
                hold.userLayout.setVisibility(View.GONE);
            }
            // A user message with an image swaps its text view for the sent image; every other
            // case shows the text and hides the image.
            if (item.isUser() && item.hasImage()){
                hold.sentImage.setVisibility(View.VISIBLE);
                hold.contentText.setVisibility(View.GONE);
            } else {
                hold.sentImage.setVisibility(View.GONE);
                hold.contentText.setVisibility(View.VISIBLE);
            }
        }
        return messageItem;
    }

    public void addMessage(Message message) {
        messages.add(message);
        notifyDataSetChanged();
    }

    public void refresh(){
        notifyDataSetChanged();
    }

}
