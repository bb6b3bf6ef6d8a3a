/*
 * Click handler shared by two adapters, chosen by mode. With mode 0 adapter is an AlbumAdapter and
 * payload a String path sent to navigateToNextScreen.onNavigate; any other mode expects a
 * CategoryAdapter and a Category sent to categoryClickListener.onCategoryClick.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotor.kids.girl.saree.photomaker.AlbumAdapter;
import com.elrotor.kids.girl.saree.photomaker.CategoryAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final Object payload;
    public final int mode;

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        switch (i) {
            case 0:
                AlbumAdapter albumAdapter = (AlbumAdapter) adapter;
                String path = (String) this.payload;
                // A wrong adapter or payload type fails at the casts above; a null one fails these
                // checks and throws before the callback runs.
                Intrinsics.checkNotNullParameter(albumAdapter, "this$0");
                Intrinsics.checkNotNullParameter(path, "$path");
                albumAdapter.navigateToNextScreen.onNavigate(path);
                return;
            default:
                CategoryAdapter categoryAdapter = (CategoryAdapter) adapter;
                Category category = (Category) this.payload;
                Intrinsics.checkNotNullParameter(categoryAdapter, "this$0");
                Intrinsics.checkNotNullParameter(category, "$category");
                categoryAdapter.categoryClickListener.onCategoryClick(category);
                return;
        }
    }

    public ItemClickListener(RecyclerView.Adapter adapter, Object payload, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.payload = payload;
    }
}
