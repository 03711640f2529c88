/*
 * Builds the rows of a sidebar list from SidebarOption entries, each carrying a UserPermission
 * that decides the row's icon, title, subtitle, separator and colors. getView reuses a convertView
 * when it carries a ViewHolder tag, then runs a fixed sequence of bind helpers on that holder. The
 * cart quantity and the GPS flag are set once in the constructor and affect several rows. Some
 * permission ids are hidden by returning a blank View instead of the bound row, and removeOption
 * lets the host drop an option by permission id.
 */
package com.mivirel.android.domiciliosbogota.ui.view.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivirel.android.adomicilioya.R;
import com.mivirel.android.domiciliosbogota.model.sidebar.SidebarOption;
import com.mivirel.android.domiciliosbogota.model.user.permissions.UserPermission;

import java.util.List;

public class SidebarAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<SidebarOption> options;
    private Context context;
    private boolean gpsEnabled;
    /**
     * Cart quantity shown in the quantity circle; it also hides the row for permission id 9 while
     * it is below 1.
     */
    private int quantity;

    public SidebarAdapter(Context context, List<SidebarOption> options, int cartQuantity, boolean setGpsEnabled){
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.options = options;
        this.context = context;
        this.quantity = cartQuantity;
        this.gpsEnabled = setGpsEnabled;
    }

    @Override
    public int getCount() {
        return this.options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    /**
     * Searches linearly by permission id. The !found condition ends the loop right after the first
     * match is removed, so only that entry is removed and the shifted indices are not scanned.
     * Returns the removed option, or null when no option has that id.
     */
    public SidebarOption removeOption(int id){
        int count = options.size();
        boolean found = false;
        SidebarOption option = null;
        for(int i=0; i<count && !found; i++){
            if(options.get(i).getUserPermission().getId() == id){
                found = true;
                option = options.get(i);
                options.remove(i);
            }
        }
        return option;

    }

    @Override
    public long getItemId(int position) {
        // The row id is the permission id, not the position.
        return options.get(position).getUserPermission().getId();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = null;
        ViewHolder holder;
        // The blank Views returned below carry no tag, so when one comes back as convertView a
        // fresh row is inflated instead of reading a missing holder.
        if(convertView == null || convertView.getTag() == null){
            v = inflater.inflate(R.layout.layout_item_sidebar, parent, false);
            holder = createHolder(v);
            v.setTag(holder);
        }else{

            holder = (ViewHolder) convertView.getTag();
            v = convertView;
        }


        final SidebarOption option = options.get(position);
        final UserPermission permission = option.getUserPermission();
        // Order matters here: bindQuantity sets the title color and icon visibility, and
        // bindIconAndTitle runs after it, so the green color it gives id 7 overrides the color
        // bindQuantity set.
        bindNotification(option, holder);
        bindSeparator(permission, holder);
        bindSubtitle(permission, holder);
        bindQuantity(permission, holder);
        bindGps(permission, holder);
        bindIconAndTitle(permission, holder);

        // isUIVisible only collapses the container; the row view itself is still returned.
        if(option.isUIVisible()) holder.container.setVisibility(View.VISIBLE);
        else holder.container.setVisibility(View.GONE);

        // These options are hidden by returning an empty view
        if(permission.getId() == 9 && (quantity < 1)) {
            // Id 9 is hidden only while quantity is 0 or less (quantity 2 keeps it), and id 4 is
            // always hidden. The holder above was still bound, but its view is not shown for this
            // position.
            v = new View(context);
        }else if(permission.getId() == 4){
            v = new View(context);

        }
        return v;
    }


    private ViewHolder createHolder(View v){
        ViewHolder holder = new ViewHolder();
        holder.container = v.findViewById(R.id.layout_sidebar_container);
        holder.icon = (ImageView) v.findViewById(R.id.navigation_icon_img);
        holder.title = (TextView) v.findViewById(R.id.title_tv);
        holder.notifCount = (TextView) v.findViewById(R.id.notif_number_tv);
        holder.separator = v.findViewById(R.id.separator_container);
        holder.subtitle = (TextView) v.findViewById(R.id.subtitle_tv);
        holder.circle = v.findViewById(R.id.circle_view);
        holder.quantityText = (TextView) v.findViewById(R.id.quantity_tv);
        holder.gpsIcon = (ImageView) v.findViewById(R.id.img_need_gps);
        return holder;
    }

    private void bindIconAndTitle(UserPermission permission, ViewHolder holder){
        holder.icon.setImageResource(permission.getIconRes());
        holder.title.setText(context.getText(permission.getTitleRes()));
        if(permission.getId() == 7 ) holder.title.setTextColor(context.getResources().getColor(R.color.green_primary));
    }

    private void bindNotification(SidebarOption option, ViewHolder holder){
        if(option.hasNotification()){
            String num = Integer.toString(option.getNotificationsCount());
            // Counts above 9 show the plus_nine_notif string instead of the number: 12 shows that
            // string, while 9 shows "9".
            if(option.getNotificationsCount() > 9) num = context.getString(R.string.plus_nine_notif);
            holder.notifCount.setText(num);
            holder.notifCount.setVisibility(View.VISIBLE);
        }else holder.notifCount.setVisibility(View.GONE);
    }

    /**
     * INVISIBLE rather than GONE keeps the separator's space, so row height is the same with or
     * without it.
     */
    private void bindSeparator(UserPermission permission, ViewHolder holder){
        if(permission.showBottomSeparator())
            holder.separator.setVisibility(View.VISIBLE);
        else holder.separator.setVisibility(View.INVISIBLE);
    }

    private void bindSubtitle(UserPermission permission, ViewHolder holder){
        // A null subtitle resource collapses the subtitle view, so rows without a subtitle take no
        // space for it.
        if(permission.getSubtitleRes() != null){
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.subtitle.setText(context.getText(permission.getSubtitleRes()));
        }else holder.subtitle.setVisibility(View.GONE);
    }

    private void bindQuantity(UserPermission permission, ViewHolder holder){
        // Quantity rows swap the icon for the circle with the cart count and use white text on
        // blue_primary. Other rows restore the icon, black_87_percent text and a white background,
        // which reused holders need.
        if(permission.isShowQuantity()){
            holder.icon.setVisibility(View.GONE);
            holder.title.setTextColor(Color.WHITE);

            holder.circle.setVisibility(View.VISIBLE);
            holder.quantityText.setText(String.valueOf(quantity));
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.blue_primary));
        }else {
            holder.icon.setVisibility(View.VISIBLE);
            holder.title.setTextColor(context.getResources().getColor(R.color.black_87_percent));
            holder.circle.setVisibility(View.GONE);
            holder.container.setBackgroundColor(Color.WHITE);
        }
    }

    private void bindGps(UserPermission permission, ViewHolder holder){
        // The GPS marker appears only when the permission needs GPS and the adapter was built with
        // the flag set to true.
        if(permission.isNeedsGps() && gpsEnabled) holder.gpsIcon.setVisibility(View.VISIBLE);
        else holder.gpsIcon.setVisibility(View.GONE);
    }




    /**
     * Holds the child views found once per inflated row; it is stored as that row's tag.
     */
    private static class ViewHolder{
        View container;
        View separator;
        ImageView icon;
        ImageView gpsIcon;
        TextView title;
        TextView notifCount;
        TextView subtitle;
        TextView quantityText;
        View circle;
    }
}
