/*
 * Empty abstract base type that declares no fields or methods.
 */
package com.brirelin.kidssong.model.request;

public abstract class RequestAbstract {

}
