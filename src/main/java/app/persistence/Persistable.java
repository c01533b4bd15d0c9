package app.persistence;

import java.io.DataOutput;
import java.io.Serializable;

/**
 * Общий интерфейс, который реализуется у всех классов, поддерживающих сохранение.
 */
public interface Persistable extends Serializable {

    /**
     * Сохранение сущности. Для восстановления сохраненной сущности её тип необходимо зарегистрировать
     * методом построителя 'registerPersistable'.
     *
     * @param writer указатель на запись, в которую будет записываться значение сущности
     */
    void save(DataOutput writer);


    /**
     * Создание аналога текущего объекта.
     *
     * @return новый объект с состоянием на текущий момент
     */
    Persistable copy();
}
