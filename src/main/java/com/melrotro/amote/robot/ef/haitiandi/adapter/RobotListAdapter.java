/*
 * Binds a list of EaseUser robots into RecyclerView rows that show the id, nickname, relation, a
 * statistics-period label and a cached avatar. onCreateViewHolder inflates robot_list_item and
 * hands each RobotViewHolder the current user list and click listener. onBindViewHolder then fills
 * that holder from the user at its position. Avatars come from a per-account file cache, and
 * Picasso loads one only when its file is present.
 */
package com.melrotro.amote.robot.ef.haitiandi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.haitiandi.util.FileHelper;
import com.melrotro.amote.robot.ef.haitiandi.util.IbaodbStore;
import com.melrotro.amote.robot.ef.haitiandi.util.Logger;
import com.hyphenate.easeui.domain.EaseUser;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class RobotListAdapter extends RecyclerView.Adapter {
    private FileHelper dataHelper;
    private LayoutInflater inflater;
    private List<EaseUser> users;

    /**
     * This listener is copied into each holder when the holder is created. setListener must
     * therefore be called before the first rows are created for clicks to reach it.
     */
    private OnRobotItemClickListener listener;
    private IbaodbStore avatarCache;
    private String accountId;
    private Context context;

    public RobotListAdapter (Context context, List<EaseUser> users, String accountId) {
        this.accountId = accountId;
        this.context = context;
        this.users = users;
        inflater = LayoutInflater.from(context);
        dataHelper = new FileHelper();
        avatarCache = new IbaodbStore(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newRobotViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRobotViewHolder((RobotViewHolder) holder, position);
    }

    public void setListener(OnRobotItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // users must be non-null. There is no header or footer, so each position maps to exactly
        // one user.
        return users.size();
    }

    public void bindRobotViewHolder(RobotViewHolder holder, int position) {
        try {
            EaseUser item = users.get(position);
            if (holder instanceof RobotViewHolder) {
                bindItem(holder, item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindItem(RobotViewHolder holder, EaseUser item) {
        try {
            if (item != null) {
                String nick = item.getNick();
                String relation = item.getRelation();

                holder.nickView.setText(TextUtils.isEmpty(nick) ? "昵称" : nick);
                holder.relationView.setText(TextUtils.isEmpty(relation) ? "关系" : relation);

                // Only codes "0", "1" and "2" set the label. Any other value leaves the text that
                // a recycled holder showed before.
                if (TextUtils.equals(item.getStatistical(), "0")) {
                    holder.statisticalView.setText("统计天数：一周");
                } else if (TextUtils.equals(item.getStatistical(), "1")) {
                    holder.statisticalView.setText("统计天数：15天");
                } else if (TextUtils.equals(item.getStatistical(), "2")) {
                    holder.statisticalView.setText("统计天数：一个月");
                }

                String robotId = item.getUsername();
                holder.nameView.setText(robotId);

                // The avatar loads only when the cached file exists. Otherwise the icon is cleared.
                File avatarFile = avatarCache.getCacheFile(accountId, robotId);
                if (avatarFile.exists()) {
                    Picasso.with(context).load(avatarFile).into(holder.iconView);
                } else {
                    // Cancelling keeps a still-running load for a recycled holder's previous user
                    // from landing in this row's icon after it has been cleared.
                    Picasso.with(context).cancelRequest(holder.iconView);
                    holder.iconView.setImageDrawable(null);
                }

            }
        } catch (Exception e) {
            Logger.error("Exception=" + e.getMessage());
        }
    }

    /**
     * Only the adapter's list is replaced, and observers are not notified here. Holders created
     * earlier keep the list they were given and resolve clicks against it.
     */
    public void setUsers(List<EaseUser> users) {
        this.users = users;
    }

    public RobotViewHolder newRobotViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself. parent is
        // still passed so the layout params resolve against it.
        View itemView = inflater.inflate(R.layout.robot_list_item, parent, false);
        return new RobotViewHolder(itemView, users, listener);
    }

}
