/*
 * Adapts NavItem entries to one menu row layout and sends item clicks to the owning fragment,
 * which acts as the click listener.
 */
package app.main;

import adapter.ItemAdapter;
import adapter.ItemClickListener;

import lt.evtaro.dagosmanager.R;

public final class MainMenuAdapter extends ItemAdapter<NavItem> {
    public final MainBaseFragment provider;

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same layout id, so all rows share one view type.
        return R.layout.item_main_menu;
    }

    public MainMenuAdapter(MainBaseFragment mainBaseFragment, Class cls) {
        super(cls);
        this.provider = mainBaseFragment;
    }

    @Override
    public ItemClickListener<NavItem> getItemClickListener() {
        return this.provider;
    }
}
