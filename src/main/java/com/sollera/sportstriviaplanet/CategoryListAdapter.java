/*
 * Backs a list view with a list of category details, giving one row per item that shows the item's
 * name as text and its image resource as a picture. The row's position is also used as its id.
 */
package com.sollera.sportstriviaplanet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

//Shows each category's name and image in the category list

public class CategoryListAdapter extends BaseAdapter {

	private ArrayList<CategoryListDetails> items;
	private LayoutInflater inflater;

	/**
	 * Keeps the caller's list itself, not a copy, so the list view sees later changes to it once
	 * the adapter is told to refresh.
	 */
	public CategoryListAdapter(ArrayList<CategoryListDetails> results, Context context) {
		items = results;
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is filled again as it is, and only a missing one is inflated; false
		// leaves attaching the row to the list view itself.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listlayout, parent, false);
		}
		CategoryListDetails details = items.get(position);
		((TextView) convertView.findViewById(R.id.textView1)).setText(details.getName());
		((ImageView) convertView.findViewById(R.id.imageView1)).setImageResource(details.getImage());
		return convertView;
	}

}
