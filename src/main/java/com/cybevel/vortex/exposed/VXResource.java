package com.cybevel.vortex.exposed;

/**
 * What a route points at (target: a screen class, a redirect, a filter) and what was made of it
 * to be shown (resource: an Intent, a Fragment, a dialog).
 */
public class VXResource {
    private Object target;
    private Object resource;

    public VXResource(Object target) {
        this(target, null);
    }

    public VXResource(Object target, Object resource) {
        this.target = target;
        this.resource = resource;
    }

    public Object getTarget() {
        return target;
    }

    public Object getResource() {
        return resource;
    }

    public void setResource(Object resource) {
        this.resource = resource;
    }
}
