/*
 * Supplies a ListView with rows inflated from item_ask_doctor_listview, and keeps each row's
 * holder in the view tag so recycled rows reuse it. addData copies the given strings into an
 * internal list. getCount always reports five rows, and getView neither reads that list nor writes
 * any text or image, so each row shows the layout as inflated.
 */
package com.prilavan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prilavan.prilavan.R;
import com.prilavan.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AskDoctorListAdapter extends BaseAdapter {
    private Context context;
    /**
     * The adapter owns this copy: addData clears it and adds every entry, so later changes to the
     * caller's list are not seen here.
     */
    private List<String> list = new ArrayList<>();


    public AskDoctorListAdapter(Context context) {
        this.context = context;
    }

    public void addData(List<String> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the layout params on the XML root are not
            // applied, so the ListView supplies its own.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ask_doctor_listview, null) ;
            holder = new ViewHolder();
            holder.ask_doctor_list_head = (CircleImageView) convertView.findViewById(R.id.ask_doctor_list_head);
            holder.ask_doctor_list_name = (TextView) convertView.findViewById(R.id.ask_doctor_list_name);
            holder.ask_doctor_list_skill = (TextView) convertView.findViewById(R.id.ask_doctor_list_skill);
            holder.ask_doctor_list_hospital = (TextView) convertView.findViewById(R.id.ask_doctor_list_hospital);
            holder.ask_doctor_list_goodat = (TextView) convertView.findViewById(R.id.ask_doctor_list_goodat);
            // The holder is stored as the tag so that a recycled convertView skips the five
            // findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }

    @Override
    public int getCount() {
        // The count is fixed at five, however many strings addData received.
        return 5;
    }

    class ViewHolder {
        CircleImageView ask_doctor_list_head;
        TextView ask_doctor_list_name;
        TextView ask_doctor_list_skill;
        TextView ask_doctor_list_hospital;
        TextView ask_doctor_list_goodat;

        /**
         * 获取holder
         */
        public ViewHolder getHolder(View view) {
            // Returns the tagged holder when there is one. Otherwise it builds a new holder by
            // lookup but does not store it as the tag, so repeated calls on an untagged view
            // repeat the lookups.
            ViewHolder holder = (ViewHolder) view.getTag();
            if (holder == null) {
                holder = new ViewHolder();
                holder.ask_doctor_list_head = (CircleImageView) view.findViewById(R.id.ask_doctor_list_head);
                holder.ask_doctor_list_name = (TextView) view.findViewById(R.id.ask_doctor_list_name);
                holder.ask_doctor_list_skill = (TextView) view.findViewById(R.id.ask_doctor_list_skill);
                holder.ask_doctor_list_hospital = (TextView) view.findViewById(R.id.ask_doctor_list_hospital);
                holder.ask_doctor_list_goodat = (TextView) view.findViewById(R.id.ask_doctor_list_goodat);
            }
            return holder;
        }
    }
}
