/*
 * Stand-in for the oak UI library's SectionAdapter (the library is not served by any registry).
 * A list adapter over items that name their section: consecutive items with the same section
 * form one section, and each row is told whether it starts its section so that it can show the
 * section header.
 */
package oak;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.List;

public abstract class SectionAdapter<T extends Sectionable> extends BaseAdapter implements SectionIndexer {

    private List<T> data = new ArrayList<T>();

    /** Shows this list; the adapter keeps the list itself, not a copy. */
    public void setData(List<T> data) {
        this.data = data;
    }

    /** Forgets the data shown; the list handed to setData is left as it is. */
    public void clear() {
        data = new ArrayList<T>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The section names, in list order. */
    public String[] getSectionsWithFullName() {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < data.size(); i++) {
            if (i == 0 || !data.get(i).getSection().equals(data.get(i - 1).getSection())) {
                names.add(data.get(i).getSection());
            }
        }
        return names.toArray(new String[names.size()]);
    }

    @Override
    public Object[] getSections() {
        return getSectionsWithFullName();
    }

    @Override
    public int getSectionForPosition(int position) {
        int section = 0;
        for (int i = 1; i <= position && i < data.size(); i++) {
            if (!data.get(i).getSection().equals(data.get(i - 1).getSection())) {
                section++;
            }
        }
        return section;
    }

    @Override
    public int getPositionForSection(int section) {
        int current = 0;
        for (int i = 1; i < data.size(); i++) {
            if (!data.get(i).getSection().equals(data.get(i - 1).getSection()) && ++current == section) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = getAmazingView(position, convertView, parent);
        bindSectionHeader(view, position, getPositionForSection(getSectionForPosition(position)) == position);
        return view;
    }

    public abstract View getAmazingView(int position, View convertView, ViewGroup parent);

    public abstract void configurePinnedHeader(View header, int position, int alpha);

    protected abstract void bindSectionHeader(View view, int position, boolean displaySectionHeader);
}
