package app.props;

/**
 * The props of a Compose view.
 */
public interface ComposeProps {
}
