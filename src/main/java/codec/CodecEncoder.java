package codec;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

/**
 * An encoder's state (an enum kept as ordinal + 1) and its free input buffers; feedInput hands
 * each free buffer to a waiting input request.
 */
public final class CodecEncoder {
    public final String tag;
    public int state;
    public final Queue<Integer> freeInputBuffers = new ArrayDeque<>();
    public final List<Integer> fedBuffers = new ArrayList<>();
    public int waitingRequests;

    public CodecEncoder(String tag, int state) {
        this.tag = tag;
        this.state = state;
    }

    public void feedInput() {
        while (waitingRequests > 0 && !freeInputBuffers.isEmpty()) {
            waitingRequests--;
            fedBuffers.add(freeInputBuffers.poll());
        }
    }
}
