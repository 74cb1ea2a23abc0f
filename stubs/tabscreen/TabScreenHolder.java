// Stands in for react-native-screens' holder of one tab screen (renamed tabscreen.TabScreenHolder).
package tabscreen;

public final class TabScreenHolder {
    public final TabScreen tabScreen;

    public TabScreenHolder(TabScreen tabScreen) {
        this.tabScreen = tabScreen;
    }
}
