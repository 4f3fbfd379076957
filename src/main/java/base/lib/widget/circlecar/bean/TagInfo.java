package base.lib.widget.circlecar.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One cell of a car drawing's tag grid: the part codes found there ("" for none).
 */
public class TagInfo {

    private final List<String> tags = new ArrayList<>();

    public List<String> getTags() {
        return tags;
    }
}
