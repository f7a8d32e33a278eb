package com.ixravo.ixravo.model;

/**
 * Photo descriptor; all three fields are nullable strings with no defaults.
 */
public class PhotoModel {
    public String PhotoURL; // ссылка доступная для загрузки фотографии
    public String PhotoUUID; // указываем UUID фотографии в системе (каждой фотографии соответсвует свой UUID)
    public String PhotoName; // указываем имя файла с фото
}
