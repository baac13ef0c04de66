package base;

import app.image.dao.SortOption;

public interface OnSortSelectedListener {
    void onSortSelected(SortOption option);
}
