/*
 * Passes ag.a a key-layout text with one Back button. The text lists the keys that
 * PlayerKeyListener.a_19 handles, so the two must be changed together.
 */
package ixlaTro;

import unnamed.bf;

final class HelpCommand extends bf {

    HelpCommand(PlayerMidlet midlet, String title) {
        super(title);

    }

    public void actionPerformed(unnamed.p e) {
        unnamed.ag.a("Раскладка клавиатуры",
                "1 - Показать теги\n2 - Поиск\n3 - Заголовок \n4 - Назад\n5 - Воспр/Пауза\n6 - След.\n7 - Выбор папки\n8 - Запомнить время\n9 - Забыть время\n0 - Переключится на время\n* - На 10 сек назад\n# - На 10 сек вперед\nC - Удалить файл", new bf[]{
                    new bf("Назад")
                }, 2, null, 0);
    }
}
