/*
 * Empty abstract type that cannot be instantiated and can only be extended.
 */
package app.model;

public abstract class ActionState {}
