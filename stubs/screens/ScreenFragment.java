// Stands in for react-native-screens' ScreenFragment: the fragment of one screen, with the window size it measured.
package screens;

import fragments.FragmentHost;

import screen.sheet.WindowDimensions;

public class ScreenFragment implements FragmentHost {
    public WindowDimensions windowDimensions;

    public ScreenFragment(WindowDimensions windowDimensions) {
        this.windowDimensions = windowDimensions;
    }
}
