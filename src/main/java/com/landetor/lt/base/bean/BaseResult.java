package com.landetor.lt.base.bean;

import java.io.Serializable;

/**
 * Base of the answer beans; also the payload of write requests, whose content is not read.
 */
public class BaseResult implements Serializable {
}
