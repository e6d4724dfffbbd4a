/*
 * Event object carried over the bus, describing an activity-related message through a type code, a
 * target, a router key, an id, a state and an arbitrary result payload. Each setter returns the
 * same event, so one can be built in a single chained expression before posting. Getters return
 * fields as stored, so unset strings come back null and unset ints come back 0.
 */
package com.landetor.lt.common.eventbus;

public class ActivityEvent implements IEvent {

    private int type;

    /**
     * Target activity
     */
    private String target;

    /**
     * Target activity params
     */
    private Object result;
    //路由跳转 key
    private String routerValue;
    //activity id
    private String id;
    //activity state
    private int state;

    public int getType() {
        return type;
    }

    public ActivityEvent setType(int type) {
        this.type = type;
        return this;
    }

    public String getRouterValue() {
        return routerValue;
    }

    public ActivityEvent setRouterValue(String routerValue) {
        this.routerValue = routerValue;
        return this;
    }

    public String getTarget() {
        return target;
    }

    public ActivityEvent setTarget(String target) {
        this.target = target;
        return this;
    }

    public String getId() {
        return id;
    }

    public ActivityEvent setId(String id) {
        this.id = id;
        return this;
    }

    public int getState() {
        return state;
    }

    public ActivityEvent setState(int state) {
        this.state = state;
        return this;
    }

    public Object getResult() {
        return result;
    }

    /**
     * The payload is kept as Object, so receivers must cast it back to the type the sender stored.
     */
    public ActivityEvent setResult(Object result) {
        this.result = result;
        return this;
    }


}
