/*
 * Abstract binding for a sheet layout with five view slots: top bar, toolbar, side bar, bottom bar
 * and an extra view. Each is paired with a FrameLayout container, plus a LinearLayoutCompat item
 * list, and the class only stores these references.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ListSheetBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final View bottomBar;
    public final FrameLayout bottomContainer;
    public final View extraView;
    public final FrameLayout extraViewContainer;
    /**
     * The only field not paired with a container.
     */
    public final LinearLayoutCompat itemsList;

    public final View sideBar;
    public final FrameLayout sideBarContainer;
    public final View toolBar;
    public final FrameLayout toolBarSheetContainer;
    public final View topBar;
    public final FrameLayout topBarSheetContainer;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Arguments alternate between a view and its container; swapping two View or two FrameLayout
     * arguments still compiles but stores the wrong references.
     */
    public ListSheetBinding(Object component, View root, View topBar, FrameLayout topBarSheetContainer, View toolbar, FrameLayout toolBarSheetContainer, View sideBar, FrameLayout sideBarContainer, View bottomBar, FrameLayout bottomContainer, View extraView, FrameLayout extraViewContainer, LinearLayoutCompat itemsList) {
        super(root, 0, component);

        this.topBar = topBar;
        this.topBarSheetContainer = topBarSheetContainer;
        this.toolBar = toolbar;
        this.toolBarSheetContainer = toolBarSheetContainer;
        this.sideBar = sideBar;
        this.sideBarContainer = sideBarContainer;
        this.bottomBar = bottomBar;
        this.bottomContainer = bottomContainer;
        this.extraView = extraView;
        this.extraViewContainer = extraViewContainer;
        this.itemsList = itemsList;
    }
}
