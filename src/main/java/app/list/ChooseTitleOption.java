/*
 * A default list option labelled with the choose-title string, with no bundle.
 */
package app.list;

import lt.evtaro.dagosmanager.R;

public final class ChooseTitleOption<T> extends ListOption.DefaultOption<T> {
    public ChooseTitleOption() {
        super(R.string.title_choose, null, 2);
    }
}
