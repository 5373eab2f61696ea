package app.main;

import db.BaseAdapter;
import db.ItemProvider;

import lt.evtaro.dagosmanager.R;

/**
 * Menu adapter that gets its items from the owning fragment and uses one layout for every view
 * type.
 */
public final class MainMenuAdapter extends BaseAdapter<NavItem> {
    public final MainBaseFragment provider;

    @Override // db.BaseAdapter
    public int getLayoutId(int viewType) {
        return R.layout.item_main_menu;
    }

    public MainMenuAdapter(MainBaseFragment mainBaseFragment, Class cls) {
        // The 2 marks the defaulted optional argument passed as null.
        super(cls, null, 2);
        this.provider = mainBaseFragment;
    }

    @Override // db.BaseAdapter
    public ItemProvider<NavItem> getItemProvider() {
        return this.provider;
    }
}
