/*
 * Binds a list of EaseUser contacts to RecyclerView cards. createCardHolder inflates a card and
 * passes the current users list and click listener into each CardViewHolder. bindItem then fills
 * the nick, relation, statistics period, username and cached avatar. Holders capture the list and
 * listener when they are created, so setOnItemClickListener must run before the first holders are
 * made, and setUsers does not reach holders that already exist.
 */
package com.melrotro.amote.robot.ef.smallink.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrotro.amote.robot.haitiandi.R;
import com.melrotro.amote.robot.ef.smallink.util.IbaodbStore;
import com.melrotro.amote.robot.ef.smallink.util.Logger;
import com.melrotro.amote.robot.ef.smallink.util.PathHelper;
import com.hyphenate.easeui.domain.EaseUser;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class UserCardAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<EaseUser> users;
    private OnItemClickListener listener;
    private PathHelper dataHelper;
    private IbaodbStore fileHelper;
    /**
     * Passed to IbaodbStore.getStorageFile together with the username to locate a cached avatar.
     */
    private String cacheDir;

    public UserCardAdapter(Context context, List<EaseUser> users, String cacheDir) {
        this.cacheDir = cacheDir;
        this.context = context;
        this.users = users;
        inflater = LayoutInflater.from(context);
        dataHelper = new PathHelper();
        fileHelper = new IbaodbStore(context);
    }

    @Override
    public int getItemCount() {
        // A null users list throws here.
        return users.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCardHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder comes from createCardHolder, so the cast holds for all view types.
        CardViewHolder holder = (CardViewHolder) viewHolder;
        bindItem(holder, position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    private void bindUser(CardViewHolder viewHolder, EaseUser user){
        try {
            if(user != null){
                String nick = user.getNick();
                String relation = user.getRelation();
                // A null or empty nick or relation falls back to fixed placeholder text.
                if(TextUtils.isEmpty(nick)){
                    nick = "昵称";
                }
                if(TextUtils.isEmpty(relation)){
                    relation = "关系";
                }
                viewHolder.nickView.setText(nick);
                viewHolder.relationView.setText(relation);

                String statistical = user.getStatistical();
                // Only the codes "0", "1" and "2" set the period text. Any other value, including
                // null, leaves the view's current text in place.
                if(TextUtils.equals(statistical, "0")){
                    viewHolder.statisticalView.setText("统计天数：一周");
                } else if(TextUtils.equals(statistical, "1")){
                    viewHolder.statisticalView.setText("统计天数：15天");
                } else if(TextUtils.equals(statistical, "2")){
                    viewHolder.statisticalView.setText("统计天数：一个月");
                }
                viewHolder.usernameView.setText(user.getUsername());

                // The avatar is loaded only from a file already stored under cacheDir by username.
                // If that file is absent, the avatar view is cleared.
                File file = fileHelper.getStorageFile(cacheDir, user.getUsername());
                if(file.exists()){
                    Picasso.with(context).load(file).into(viewHolder.avatarView);
                } else {
                    // Cancelling first stops an earlier Picasso load for this recycled view from
                    // filling it after it has been cleared.
                    Picasso.with(context).cancelRequest(viewHolder.avatarView);
                    viewHolder.avatarView.setImageDrawable(null);
                }
            }
        }catch (Exception e){
            Logger.error("Exception="+e.getMessage());
        }
    }

    public void bindItem(CardViewHolder holder, int position) {
        try {
            // An out-of-range position throws here and is caught, so the holder keeps whatever it
            // last showed.
            EaseUser user = users.get(position);
            if(holder instanceof CardViewHolder){
                bindUser(holder, user);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUsers(List<EaseUser> users){
        // Replaces only the list the adapter uses for counting and binding. The caller must issue
        // a notify call before RecyclerView redraws.
        this.users = users;
    }

    public CardViewHolder createCardHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.progress, parent, false);
        CardViewHolder holder = new CardViewHolder(view, users, listener);
        return holder;
    }

}
