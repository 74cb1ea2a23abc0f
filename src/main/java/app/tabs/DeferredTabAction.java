/*
 * A Runnable that performs one deferred action on the TabsContainer captured at construction: kind
 * 0 runs the container's deferred update, and any other kind requests a layout.
 */
package app.tabs;

public final class DeferredTabAction implements Runnable {
    public final int kind;
    public final TabsContainer container;

    public DeferredTabAction(TabsContainer tabsContainer, int kind) {
        this.kind = kind;
        this.container = tabsContainer;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.container.runDeferredUpdate();
                return;
            default:
                this.container.requestLayout();
                return;
        }
    }
}
