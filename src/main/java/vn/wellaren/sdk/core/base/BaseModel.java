package vn.wellaren.sdk.core.base;

import java.io.Serializable;

/**
 * Define class Base for all the Model class.
 */
public class BaseModel implements Serializable {
}
