// Replacement for the BottomNavigation extension (not served): a bar of selectable items.
package extension;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;

public class BottomNavigation extends LinearLayout implements Component {
    private final Form form;
    private int selectedColor = Color.BLACK;
    private TextView selected;

    public BottomNavigation(Form form) {
        super(form);
        this.form = form;
        setBackgroundColor(Color.WHITE);
        form.$add(this, false);
    }

    @Override
    public Form getDispatchDelegate() {
        return form;
    }

    public void SelectedColor(int color) {
        selectedColor = color;
        if (selected != null) {
            selected.setTextColor(color);
        }
    }

    /** Adds an item; the first one added starts selected. */
    public void AddItem(int id, String title) {
        TextView item = new TextView(getContext());
        item.setText(title);
        item.setGravity(Gravity.CENTER);
        item.setPadding(0, 32, 0, 32);
        item.setTextColor(Color.DKGRAY);
        item.setOnClickListener(view -> {
            if (view == selected) {
                EventDispatcher.dispatchEvent(this, "OnItemReSelected", id);
            } else {
                select(item);
                EventDispatcher.dispatchEvent(this, "OnItemSelected", id);
            }
        });
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (selected == null) {
            select(item);
        }
    }

    private void select(TextView item) {
        if (selected != null) {
            selected.setTextColor(Color.DKGRAY);
        }
        selected = item;
        item.setTextColor(selectedColor);
    }
}
