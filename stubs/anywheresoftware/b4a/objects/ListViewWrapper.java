// Stand-in for the Basic-for-Android runtime's ListView: rows of one line, or of a picture and two lines,
// drawn after the layouts' template views; a click raises prefix_itemclick(position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<Item> items = new ArrayList<Item>();
	private final SingleLineLayout singleLine = new SingleLineLayout();
	private final TwoLinesAndBitmapLayout twoLines = new TwoLinesAndBitmapLayout();
	private BaseAdapter adapter;

	private static class Item {
		String first, second;
		Bitmap bitmap;
		Object value;
	}

	public static class SingleLineLayout {
		/**
		 * Starts at 0 in this stub, so rows are drawn with no height until setItemHeight is
		 * called; the runtime's layouts come with default item heights.
		 */
		private int itemHeight;
		public LabelWrapper Label;

		public int getItemHeight() {
			return itemHeight;
		}

		public void setItemHeight(int height) {
			itemHeight = height;
		}
	}

	public static class TwoLinesAndBitmapLayout extends SingleLineLayout {
		public LabelWrapper SecondLabel;
		public ImageViewWrapper ImageView;
	}

	private static LabelWrapper template(Context c) {
		LabelWrapper l = new LabelWrapper();
		l.setObject(new TextView(c));
		l.SetLayout(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return l;
	}

	public void Initialize(final BA ba, final String eventName) {
		final Context c = ba.context;
		singleLine.Label = template(c);
		twoLines.Label = template(c);
		twoLines.SecondLabel = template(c);
		twoLines.ImageView = new ImageViewWrapper();
		twoLines.ImageView.setObject(new ImageView(c));
		items.clear();
		adapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return items.size();
			}

			@Override
			public Object getItem(int position) {
				return items.get(position).value;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return row(c, items.get(position));
			}
		};
		final ListView lv = new ListView(c);
		lv.setAdapter(adapter);
		// Only item clicks are wired in this stub; the runtime's ListView also raises
		// prefix_itemlongclick(position, value).
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ba.raiseEvent(lv, eventName + "_itemclick", position, items.get(position).value);
			}
		});
		init(ba, lv, eventName);
	}

	private static TextView copy(LabelWrapper template, String text) {
		TextView t = template.getObject(), v = new TextView(t.getContext());
		v.setText(text);
		v.setTextSize(TypedValue.COMPLEX_UNIT_PX, t.getTextSize());
		v.setTextColor(t.getCurrentTextColor());
		v.setGravity(t.getGravity());
		v.setVisibility(t.getVisibility());
		return v;
	}

	private View row(Context c, Item item) {
		// In this stub the layout follows the bitmap alone. An item added by AddTwoLinesAndBitmap2
		// with a null bitmap is drawn with the single-line layout and without its second line. The
		// runtime keeps the two-lines-and-bitmap layout for such items.
		SingleLineLayout layout = item.bitmap == null ? singleLine : twoLines;
		AbsoluteLayout row = new AbsoluteLayout(c);
		row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layout.getItemHeight()));
		row.addView(copy(layout.Label, item.first), layout.Label.getObject().getLayoutParams());
		if (item.bitmap != null) {
			row.addView(copy(twoLines.SecondLabel, item.second), twoLines.SecondLabel.getObject().getLayoutParams());
			ImageView iv = new ImageView(c);
			iv.setImageBitmap(item.bitmap);
			iv.setScaleType(twoLines.ImageView.getObject().getScaleType());
			row.addView(iv, twoLines.ImageView.getObject().getLayoutParams());
		}
		return row;
	}

	public SingleLineLayout getSingleLineLayout() {
		return singleLine;
	}

	public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
		return twoLines;
	}

	public void AddSingleLine2(String text, Object value) {
		AddTwoLinesAndBitmap2(text, "", null, value);
	}

	public void AddTwoLinesAndBitmap2(String first, String second, Bitmap bitmap, Object value) {
		Item item = new Item();
		item.first = first;
		item.second = second;
		item.bitmap = bitmap;
		item.value = value;
		items.add(item);
		adapter.notifyDataSetChanged();
	}

	public int getSize() {
		return items.size();
	}

	public void RemoveAt(int index) {
		items.remove(index);
		adapter.notifyDataSetChanged();
	}

	public void Clear() {
		items.clear();
		adapter.notifyDataSetChanged();
	}

	public void setScrollingBackgroundColor(int color) {
		getObject().setCacheColorHint(color);
	}

	public void setFastScrollEnabled(boolean enabled) {
		getObject().setFastScrollEnabled(enabled);
	}
}
