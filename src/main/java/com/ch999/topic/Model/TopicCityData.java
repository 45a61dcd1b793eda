/*
 * No members are declared; the class carries no data at all.
 */
package com.ch999.topic.Model;

public class TopicCityData {
}
