/*
 * Carries one string value, stored through BaseEvent's setValues.
 */
package com.qualatia.gfkgj.eventbus;

public class AddCardEvent extends BaseEvent{
    public AddCardEvent(String values)
    {
        setValues(values);
    }
}
