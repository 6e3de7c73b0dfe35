/*
 * Stand-in for the host platform: a flex (assist) property, a row of bd_flexproperty.
 */
package kd.bos.entity.flex;

public class FlexProperty {

    private final Long id;

    public FlexProperty(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }
}
