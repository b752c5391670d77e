/*
 * Stand-in for MaterialSearchView (no registry serves that library): a text field with
 * suggestions, shown by its menu item; the keyboard's search key submits, and a submit that the
 * listener does not handle closes the search.
 */
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaterialSearchView extends FrameLayout {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    private final AutoCompleteTextView searchText;
    private OnQueryTextListener listener;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchText = new AutoCompleteTextView(context);
        searchText.setSingleLine(true);
        searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchText.setThreshold(1);
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                submit();
                return true;
            }
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        addView(searchText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    private void submit() {
        CharSequence query = searchText.getText();
        // A query of only spaces is submitted here, whereas MaterialSearchView checks the trimmed
        // length and ignores it.
        if (!TextUtils.isEmpty(query) && (listener == null || !listener.onQueryTextSubmit(query.toString()))) {
            closeSearch();
            searchText.setText(null);
        }
    }

    /**
     * This stand-in has no voice search, so it stays off whatever is asked.
     */
    public void setVoiceSearch(boolean voiceSearch) {
    }

    /**
     * Below API 29 the cursor drawable is left unchanged here, whereas MaterialSearchView sets it
     * through reflection on TextView.
     */
    public void setCursorDrawable(int drawable) {
        if (Build.VERSION.SDK_INT >= 29) {
            searchText.setTextCursorDrawable(drawable);
        }
    }

    public void setEllipsize(boolean ellipsize) {
        searchText.setEllipsize(ellipsize ? TextUtils.TruncateAt.END : null);
    }

    public void setSuggestions(String[] suggestions) {
        searchText.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, suggestions));
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.listener = listener;
    }

    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showSearch();
                return true;
            }
        });
    }

    public void setQuery(CharSequence query, boolean submit) {
        searchText.setText(query);
        if (submit) {
            submit();
        }
    }

    /**
     * Earlier text stays in the field here, whereas MaterialSearchView clears it when the search
     * opens.
     */
    public void showSearch() {
        setVisibility(VISIBLE);
        searchText.requestFocus();
    }

    public void closeSearch() {
        setVisibility(GONE);
        searchText.clearFocus();
    }

    public boolean isSearchOpen() {
        return getVisibility() == VISIBLE;
    }
}
